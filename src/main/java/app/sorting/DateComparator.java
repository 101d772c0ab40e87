package app.sorting;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import features.cashback.data.CashbackHistoryItem;

/**
 * Orders the cashback statement's day groups (lists whose first item carries the day) by that day,
 * newest first (kind 1). A day the format cannot read sorts after every readable one.
 */
public final class DateComparator implements Comparator {
    public final DateFormat format;
    public final int kind;

    public DateComparator(DateFormat format, int kind) {
        this.format = format;
        this.kind = kind;
    }

    @Override
    public final int compare(Object first, Object second) {
        Date firstDate = dayOf(first);
        Date secondDate = dayOf(second);
        if (firstDate == null || secondDate == null) {
            return firstDate == null ? (secondDate == null ? 0 : 1) : -1;
        }
        return secondDate.compareTo(firstDate);
    }

    private Date dayOf(Object group) {
        try {
            return format.parse(((CashbackHistoryItem) ((List) group).get(0)).getDate());
        } catch (ParseException e) {
            return null;
        }
    }
}
