package util;

import java.text.NumberFormat;
import java.util.Locale;

/**
 * Ranking places and points as the app shows them, grouped in thousands the Brazilian way
 * (12345 gives "12.345").
 */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String format(int value) {
        return NumberFormat.getIntegerInstance(new Locale("pt", "BR")).format(value);
    }
}
