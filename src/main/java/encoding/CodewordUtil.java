/*
 * Helpers that turn bits into a two-dimensional symbol. fillPattern draws square rings and corner
 * marks into a BitMatrix. stuffBits cuts a bit stream into words and breaks up words whose upper
 * bits are all equal. encodeWords packs words into integers, appends check words through
 * ErasureCode and writes the result back out as bits. The word size must be 4, 6, 8, 10 or 12, and
 * each size maps to its own GaloisField.
 */
package encoding;

import shared.ErasureCode;
import bits.BitArray;
import bits.BitMatrix;
import app.galois.GaloisField;

public abstract class CodewordUtil {
    public static final int[] EMPTY_ARRAY = {};

    /**
     * Rings are drawn at distances 0, 2, 4 and so on below size from the center. For size 5, the
     * half-widths are 0, 2 and 4, with blank rings between them. The six extra cells sit at
     * distance size, just outside the rings, and give three corners 3, 2 and 1 marked cells, so no
     * two corners look alike.
     */
    public static void fillPattern(BitMatrix code, int center, int size) {
        for (int i = 0; i < size; i += 2) {
            for (int k = center - i; k <= center + i; ++k) {
                code.set(k, center - i);
                code.set(k, center + i);
                code.set(center - i, k);
                code.set(center + i, k);
            }
        }
        int low = center - size, high = center + size;

        code.set(low, low);
        code.set(low + 1, low);
        code.set(low, low + 1);

        code.set(high, low);
        code.set(high, low + 1);
        code.set(high, high - 1);
    }

    public static BitArray encodeWords(BitArray _bits, int _codewordCapacity, int _codewordSize) {
        // Only whole words count; trailing bits that do not fill a word are ignored.
        int dataSize = _bits.size / _codewordSize;

        GaloisField field;
        switch (_codewordSize) {
            case 4:
                field = GaloisField.AZTEC_PARAM_FIELD_19;
                break;

            case 6:
                field = GaloisField.AZTEC_DATA_FIELD_67;
                break;

            case 8:
                field = GaloisField.QR_CODE_FIELD_301;
                break;

            case 10:
                field = GaloisField.DATA_MATRIX_FIELD_1033;
                break;

            case 12:
                field = GaloisField.QR_CODE_FIELD_4201;
                break;

            default:
                throw new IllegalArgumentException("Unsupported word size " + _codewordSize);
        }

        ErasureCode ec = new ErasureCode(field);
        // totalSize words fit in the capacity, and totalSize - dataSize of them become check
        // words. Example: capacity 120, word size 6 and 60 input bits give 20 words, 10 data and
        // 10 check.
        int totalSize = _codewordCapacity / _codewordSize;
        int[] dataWords = new int[totalSize];
        int bitCount = _bits.size / _codewordSize;
        for (int i = 0; i < bitCount; i++) {
            int value = 0;
            for (int j = 0; j < _codewordSize; j++) {
                // Bits are read most significant first: for word size 4 and bits 1,0,1,1, the
                // value is 8+0+2+1 = 11.
                value |= _bits.get(i * _codewordSize + j) ? 1 << _codewordSize - j - 1 : 0;
            }
            dataWords[i] = value;
        }
        ec.encode(totalSize - dataSize, dataWords);

        BitArray output = new BitArray();
        // Leading zero padding of capacity mod word size makes the output exactly capacity bits
        // long. For example, capacity 125 with 6-bit words gives 5 pad bits plus 20 words.
        output.appendBits(0, _codewordCapacity % _codewordSize);

        for (int i = 0; i < totalSize; i++) {
            output.appendBits(dataWords[i], _codewordSize);
        }

        return output;
    }

    /**
     * Positions past the end of the input read as 1, so a short last word is padded with ones.
     * mask covers every bit except the lowest.
     */
    public static BitArray stuffBits(BitArray _input, int _wordSize) {
        BitArray output = new BitArray();

        int n = _input.size;
        int mask = (1 << _wordSize) - 2;

        for (int i = 0; i < n; i += _wordSize) {
            int word = 0;
            for (int j = 0; j < _wordSize; j++) {
                if (i + j >= n || _input.get(i + j)) {
                    word |= 1 << _wordSize - 1 - j;
                }
            }
            // If the upper bits are all 1, the low bit is cleared; if they are all 0, it is set.
            // In both cases i steps back one, so the displaced input bit starts the next word.
            // Example with 4-bit words: input 1,1,1,1 emits 1110, and the fourth 1 is read again.
            if ((word & mask) == mask) {
                output.appendBits(word & mask, _wordSize);
                i -= 1;
            }
            else if ((word & mask) == 0) {
                output.appendBits(word | 1, _wordSize);
                i -= 1;
            } else {
                // no need to stuff
                output.appendBits(word, _wordSize);
            }
        }
        return output;
    }
}
