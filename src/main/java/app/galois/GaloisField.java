/*
 * Builds a field of size elements from an exponent table, made by repeated doubling reduced with
 * primitive, and its inverse log table; nonzero elements multiply by adding logarithms. Six fixed
 * fields are created once in the static block, and each field also holds a zero GaloisPolynomial.
 */
package app.galois;

import app.text.ComposeUtils;

public final class GaloisField {
   public static final GaloisField AZTEC_DATA_FIELD_67;
   public static final GaloisField AZTEC_PARAM_FIELD_19;
   public static final GaloisField DATA_MATRIX_FIELD_1033;
   public static final GaloisField MAXICODE_FIELD_285;
   public static final GaloisField QR_CODE_FIELD_301;
   public static final GaloisField QR_CODE_FIELD_4201;
   public final int[] expTable;
   public final int generatorBase;
   public final int[] logTable;
   public final GaloisPolynomial zero;
   public final int size;
   public final int primitive;

   static {
      QR_CODE_FIELD_4201 = new GaloisField(4201, 4096, 1);
      DATA_MATRIX_FIELD_1033 = new GaloisField(1033, 1024, 1);
      AZTEC_DATA_FIELD_67 = new GaloisField(67, 64, 1);
      AZTEC_PARAM_FIELD_19 = new GaloisField(19, 16, 1);
      MAXICODE_FIELD_285 = new GaloisField(285, 256, 0);
      QR_CODE_FIELD_301 = new GaloisField(301, 256, 1);
   }

   public GaloisField(int primitive, int size, int b) {
      this.primitive = primitive;
      this.size = size;
      this.generatorBase = b;
      this.expTable = new int[size];
      this.logTable = new int[size];
      int v = 1;

      // Each step doubles v and, once v reaches size, XORs in primitive and masks to size-1; with
      // primitive 19 and size 16 the values run 1, 2, 4, 8, then 16 becomes 3.
      for (int i = 0; i < size; ++i) {
         this.expTable[i] = v;
         v <<= 1;
         if (v >= size) {
            v = (v ^ primitive) & size - 1;
         }
      }

      // Stopping one entry short keeps logTable[1] at 0 if the sequence returns to 1; logTable[0]
      // is never set, which is why multiply checks for zero first.
      for (int i = 0; i < size - 1; ++i) {
         this.logTable[this.expTable[i]] = i;
      }

      this.zero = new GaloisPolynomial(this, new int[]{0});
   }

   public final int multiply(int a, int b) {
      // Logarithms add modulo size-1: in the size-16 field, 2 times 3 gives expTable[1+4] = 6.
      return a != 0 && b != 0 ? this.expTable[(this.logTable[a] + this.logTable[b]) % (this.size - 1)] : 0;
   }

   @Override
   public final String toString() {
      return ComposeUtils.appendSize(new StringBuilder("GF(0x").append(Integer.toHexString(this.primitive)).append(','), this.size, ')');
   }
}
