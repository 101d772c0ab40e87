/*
 * Holds a polynomial over a GaloisField as coefficients ordered from the highest degree down. The
 * constructor strips leading zeros, so the first coefficient is zero only for the zero polynomial.
 * That rule lets isZero and getDegree read the array directly, and it trims the result when XOR
 * cancels leading terms in addOrSubtract.
 */
package app.galois;

public final class GaloisPolynomial {
   public final GaloisField field;
   public final int[] coefficients;

   public GaloisPolynomial(GaloisField field, int[] coefficients) {
      // An empty array is rejected; {0, 0, 5, 1} becomes {5, 1} of degree 1, {0, 0} becomes {0},
      // and an array with a nonzero head is kept as passed, so later writes to it change this
      // polynomial.
      if (coefficients.length == 0) {
         throw new IllegalArgumentException();
      } else {
         this.field = field;
         int length = coefficients.length;
         if (length > 1 && coefficients[0] == 0) {
            int firstNonZero;
            for (firstNonZero = 1; firstNonZero < length && coefficients[firstNonZero] == 0; ++firstNonZero) {
            }

            if (firstNonZero == length) {
               this.coefficients = new int[]{0};
            } else {
               this.coefficients = new int[length - firstNonZero];
               System.arraycopy(coefficients, firstNonZero, this.coefficients, 0, this.coefficients.length);
            }
         } else {
            this.coefficients = coefficients;
         }

      }
   }

   public final GaloisPolynomial addOrSubtract(GaloisPolynomial other) {
      GaloisField otherField = other.field;
      // GaloisField does not override equals, so both operands must use the same field instance.
      if (!field.equals(otherField)) {
         throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
      } else if (isZero()) {
         return other;
      } else if (other.isZero()) {
         return this;
      } else {
         int[] smallerCoefficients = this.coefficients;
         int[] largerCoefficients = other.coefficients;

         // After the swap, smallerCoefficients holds the longer array, or the other operand's on
         // equal lengths; the shorter array lines up with the low-degree end.
         if (smallerCoefficients.length <= largerCoefficients.length) {
            int[] temp = smallerCoefficients;
            smallerCoefficients = largerCoefficients;
            largerCoefficients = temp;
         }

         int[] sumDiff = new int[smallerCoefficients.length];
         int lengthDiff = smallerCoefficients.length - largerCoefficients.length;

         System.arraycopy(smallerCoefficients, 0, sumDiff, 0, lengthDiff);

         // Addition and subtraction are the same XOR here: {1, 2, 3} with {4, 5} gives {1, 6, 6},
         // and {3, 1} with {3, 2} gives {0, 3}, which the constructor trims to {3}.
         for (int i = lengthDiff; i < smallerCoefficients.length; i++)
            sumDiff[i] = (smallerCoefficients[i] ^ largerCoefficients[i - lengthDiff]);

         return new GaloisPolynomial(field, sumDiff);
      }
   }

   public final int getDegree() {
      return coefficients.length - 1;
   }

   public final boolean isZero() {
      return coefficients[0] == 0;
   }

   @Override
   public final String toString() {
      if (isZero()) {
         return "0";
      }

      StringBuilder result = new StringBuilder(8 * getDegree());

      for (int degree = getDegree(); degree >= 0; --degree) {
         int coefficient = coefficients[coefficients.length - 1 - degree];
         if (coefficient != 0) {
            if (coefficient < 0) {
               if (degree == getDegree()) {
                  result.append("-");
               } else {
                  result.append(" - ");
               }
               coefficient = -coefficient;
            } else if (result.length() > 0) {
               result.append(" + ");
            }
            // A coefficient of 1 is written only for the constant term; other coefficients print
            // as 1, a or a^k from logTable, so {1, 2, 1} in the size-16 field prints x^2 + ax + 1.
            if (degree == 0 || coefficient != 1) {

               if (coefficient == 0) {
                  field.getClass();
                  throw new IllegalArgumentException();
               } else {
                  int alphaPower = field.logTable[coefficient];
                  if (alphaPower == 0) {
                     result.append('1');
                  } else if (alphaPower == 1) {
                     result.append('a');
                  } else {
                     result.append("a^");
                     result.append(alphaPower);
                  }
               }

            }
            if (degree != 0) {
               if (degree == 1) {
                  result.append('x');
               } else {
                  result.append("x^");
                  result.append(degree);
               }
            }
         }
      }
      return result.toString();
   }

}
