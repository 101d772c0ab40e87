/*
 * Formats day-based durations with SimpleTimeFormat in English and checks the rounded, unrounded
 * and decorated texts. Each DurationImpl is filled field by field: a whole quantity, a leftover
 * delta in milliseconds and the unit.
 */
package time.format;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

import time.unit.ResourceKeyProvider;

public class DurationFormatTest {

    private static final ResourceKeyProvider DAY = new ResourceKeyProvider() {
        @Override
        public String getResourceKeyPrefix() {
            return "Day";
        }
    };

    static {
        // The unit's length is set once in a static block, before any test builds a duration;
        // 86,400,000 ms is one day.
        DAY.setMillisPerUnit(86_400_000L);
    }

    private static DurationImpl days(long quantity, long delta) {
        DurationImpl duration = new DurationImpl();
        duration.quantity = quantity;
        duration.delta = delta;
        duration.unit = DAY;
        return duration;
    }

    @Test
    public void formatsAndDecoratesWithTheBundleTexts() {
        SimpleTimeFormat format = new SimpleTimeFormat(DAY).setLocale(Locale.ENGLISH);
        // 50,000,000 ms is 58 percent of a day, more than the 50 percent tolerance: rounded up.
        DurationImpl past = days(-3, -50_000_000L);
        assertEquals("4 days ago", format.decorate(past, format.format(past)));
        // formatUnrounded leaves the delta out, so the same duration reads 3 days, not 4.
        assertEquals("3 days", format.formatUnrounded(past));
        DurationImpl future = days(1, 0);
        assertEquals("1 day from now", format.decorate(future, format.format(future)));
    }
}
