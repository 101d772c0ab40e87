package encoding;

/**
 * Code tables of the five character modes: 0 upper, 1 lower, 2 digit, 3 mixed, 4 punctuation.
 */
public final class ModeTable {
    public static final String[] NAMES = {"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};

    /**
     * COSTS[from][to] packs the latch sequence from one mode to another: bit count in the high
     * 16 bits, the codes in the low 16. Digit mode codes are 4 bits, the others 5.
     */
    public static final int[][] COSTS = {
            {0, (5 << 16) + 28, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
            {(9 << 16) + (30 << 4) + 14, 0, (5 << 16) + 30, (5 << 16) + 29, (10 << 16) + (29 << 5) + 30},
            {(4 << 16) + 14, (9 << 16) + (14 << 5) + 28, 0, (9 << 16) + (14 << 5) + 29, (14 << 16) + (14 << 10) + (29 << 5) + 30},
            {(5 << 16) + 29, (5 << 16) + 28, (10 << 16) + (29 << 5) + 30, 0, (5 << 16) + 30},
            {(5 << 16) + 31, (10 << 16) + (31 << 5) + 28, (10 << 16) + (31 << 5) + 30, (10 << 16) + (31 << 5) + 29, 0}
    };

    /**
     * LATCHES[from][to] is the one-character shift code, or -1 where no shift exists.
     */
    public static final int[][] LATCHES = {
            {-1, -1, -1, -1, 0},
            {28, -1, -1, -1, 0},
            {15, -1, -1, -1, 0},
            {-1, -1, -1, -1, 0},
            {-1, -1, -1, -1, -1}
    };
}
