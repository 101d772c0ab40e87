// Stands in for the relative-time formatter the code calls by the name dates.DateFormatter
// ("3 hours ago" in the given locale): the served prettytime library does the work.
package dates;

import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class DateFormatter extends PrettyTime {
    public DateFormatter(Locale locale) {
        super(locale);
    }
}
