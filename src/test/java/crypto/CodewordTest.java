/*
 * Checks a weighted check digit, multiplication and polynomials in a 256-element Galois field, and
 * the bit stuffing and check-word encoding that pack a bit string into fixed-width codewords. The
 * two private helpers turn a string of '0' and '1' into a BitArray and back, so expected bit
 * patterns can be written as text.
 */
package crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.galois.GaloisField;
import app.galois.GaloisPolynomial;
import bits.BitArray;
import checksum.LuhnChecksum;
import encoding.CodewordUtil;
import errors.PreallocatedException;
import org.junit.Test;

/** Check digits, Galois field arithmetic and codeword building. */
public class CodewordTest {

    @Test
    public void checkDigitWeightsThreeAndOne() {
        // Weights 3 and 1 alternate from the rightmost payload digit, so 400638133393 sums to 89
        // and its check digit is 1. The 12-digit 036000291452 passes by the same rule.
        assertEquals(1, LuhnChecksum.computeCheckDigit("400638133393"));
        assertTrue(LuhnChecksum.isValid("4006381333931"));
        assertTrue(LuhnChecksum.isValid("036000291452"));
        assertFalse(LuhnChecksum.isValid("4006381333932"));
        assertFalse(LuhnChecksum.isValid(""));
    }

    @Test(expected = PreallocatedException.class)
    public void nonDigitFailsTheFormat() {
        LuhnChecksum.computeCheckDigit("40A6");
    }

    @Test
    public void fieldAndPolynomialArithmetic() {
        GaloisField field = GaloisField.QR_CODE_FIELD_301;
        // 2·128 = 0x100 does not fit in a byte, so it is reduced by XOR with 0x12d, which leaves
        // 0x2d. In the same way, a^3·a^252 = a^255, which is 1 in this field.
        assertEquals(0x2d, field.multiply(2, 128));
        assertEquals(0, field.multiply(0, 77));
        assertEquals(1, field.multiply(field.expTable[3], field.expTable[252]));
        assertEquals("GF(0x12d,256)", field.toString());

        // Leading zero coefficients are dropped, giving 2x^2 + 1 of degree 2, with 2 printed as a.
        // Addition XORs the coefficients, so adding {2, 4, 1} leaves only 4x, and p + p vanishes.
        GaloisPolynomial p = new GaloisPolynomial(field, new int[]{0, 2, 0, 1});
        assertEquals(2, p.getDegree());
        assertEquals("ax^2 + 1", p.toString());
        GaloisPolynomial sum = p.addOrSubtract(new GaloisPolynomial(field, new int[]{2, 4, 1}));
        assertEquals("a^2x", sum.toString());
        assertTrue(p.addOrSubtract(p).isZero());
    }

    @Test
    public void stuffingBreaksAllZeroAndAllOneWords() {
        BitArray input = bits("000000101010");
        // A word whose first five bits are all equal gets the opposite sixth bit and uses only
        // five input bits, so 00000 becomes 000001. The last partial word is padded with ones.
        assertEquals("000001" + "010101" + "011111", text(CodewordUtil.stuffBits(input, 6)));
        assertEquals("111110" + "111110", text(CodewordUtil.stuffBits(bits("111111"), 6)));
    }

    @Test
    public void checkWordsMakeTheCodewordVanishAtTheGeneratorRoots() {
        // Two 6-bit data words in a 30-bit capacity leave three check words.
        BitArray out = CodewordUtil.encodeWords(bits("000101" + "110011"), 30, 6);
        assertEquals(30, out.size);
        GaloisField field = GaloisField.AZTEC_DATA_FIELD_67;
        int[] words = new int[5];
        for (int i = 0; i < 30; i++) {
            words[i / 6] = (words[i / 6] << 1) | (out.get(i) ? 1 : 0);
        }
        assertEquals(5, words[0]);
        assertEquals(51, words[1]);
        for (int root = 1; root <= 3; root++) {
            int value = 0;
            for (int word : words) {
                // This is Horner evaluation at a^root, with the first word as the highest power.
                // The check words must make all three values zero.
                value = field.multiply(value, field.expTable[root]) ^ word;
            }
            assertEquals(0, value);
        }
    }

    private static BitArray bits(String text) {
        BitArray array = new BitArray();
        for (char c : text.toCharArray()) {
            array.appendBits(c - '0', 1);
        }
        return array;
    }

    private static String text(BitArray array) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < array.size; i++) {
            builder.append(array.get(i) ? '1' : '0');
        }
        return builder.toString();
    }
}
