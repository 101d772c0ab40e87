/*
 * Holds bar-width tables on top of OneDReader and computes and checks a trailing check digit.
 * computeCheckDigit sums the digits at every second place counting back from the last, triples
 * that sum, adds the remaining digits, and returns what brings the total to a multiple of ten;
 * isValid compares that with the string's last digit.
 */
package checksum;

import errors.ExceptionFlags;
import errors.PreallocatedException;
import com.google.zxing.oned.OneDReader;

public abstract class LuhnChecksum extends OneDReader {
    public static final int[] startGuard = {1, 1, 1};
    public static final int[] middleGuard = {1, 1, 1, 1, 1};
    public static final int[] endGuard = {1, 1, 1, 1, 1, 1};
    /**
     * Ten rows of four widths, each row summing to 7.
     */
    public static final int[][] digitPatterns = {
            {3, 2, 1, 1},
            {2, 2, 2, 1},
            {2, 1, 2, 2},
            {1, 4, 1, 1},
            {1, 1, 3, 2},
            {1, 2, 3, 1},
            {1, 1, 1, 4},
            {1, 3, 1, 2},
            {1, 2, 1, 3},
            {3, 1, 1, 2}
    };
    public static final int[][] allDigitPatterns;

    /**
     * Empty input is false; for "17" the check digit of "1" is (1000 - 3) % 10 = 7, so it is
     * valid.
     */
    public static boolean isValid(CharSequence digits) {
        int length = digits.length();
        if (length == 0) return false;
        else {
            int checkDigit = Character.digit(digits.charAt(length - 1), 10);
            return computeCheckDigit(digits.subSequence(0, length - 1)) == checkDigit;
        }
    }

    public static int computeCheckDigit(CharSequence digits) {
        try {
            int length = digits.length();
            int sum = 0; int position;
            for (position = length - 1; position >= 0; position -= 2) {
                // A character outside '0' to '9' throws a new PreallocatedException when
                // ExceptionFlags.withStackTrace is set, else the shared INSTANCE.
                int digit = digits.charAt(position) - 48;
                if (digit >= 0 && digit <= 9) sum += digit;
                else throw ExceptionFlags.withStackTrace ? new PreallocatedException() : PreallocatedException.INSTANCE;
            }
            sum *= 3;
            for (position = length - 2; position >= 0; position -= 2) {
                int digit = digits.charAt(position) - 48;
                if (digit >= 0 && digit <= 9) sum += digit;
                else throw ExceptionFlags.withStackTrace ? new PreallocatedException() : PreallocatedException.INSTANCE;
            }
            return (1000 - sum) % 10;
        } catch (Throwable thrown) {
            // Passes the throwable on unchanged, so callers get the same exception without a
            // throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows the exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        allDigitPatterns = new int[20][];
        System.arraycopy(digitPatterns, 0, allDigitPatterns, 0, 10);
        // Rows 10 to 19 are rows 0 to 9 reversed, so {3, 2, 1, 1} becomes {1, 1, 2, 3}.
        for (int i = 10; i < 20; ++i) {
            int[] pattern = digitPatterns[i - 10];
            int[] reversed = new int[pattern.length];

            for (int j = 0; j < pattern.length; ++j) {
                reversed[j] = pattern[pattern.length - j - 1];
            }

            allDigitPatterns[i] = reversed;
        }
    }
}
