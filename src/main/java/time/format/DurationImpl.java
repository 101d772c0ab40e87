package time.format;

import org.ocpsoft.prettytime.Duration;
import org.ocpsoft.prettytime.TimeUnit;

public final class DurationImpl implements Duration {
    public long delta;
    public long quantity;
    public TimeUnit unit;

    /**
     * Magnitude of quantity, plus one when delta exceeds tolerance percent of the unit's millis.
     * Example: quantity -3, delta 700, 1000 millis per unit and tolerance 50 gives 70 percent, so 4.
     */
    public long getQuantityRounded(int tolerance) {
        long n;
        n = Math.abs(quantity);
        // round up when the remainder is more than tolerance percent of a unit
        if (delta != 0 && Math.abs((double) delta / unit.getMillisPerUnit() * 100.0) > tolerance) {
            n++;
        }
        return n;
    }

    public TimeUnit getUnit() {
        return unit;
    }

    public boolean isInFuture() {
        return !isInPast();
    }

    public long getQuantity() {
        return quantity;
    }

    public long getDelta() {
        return delta;
    }

    /**
     * Negative quantity counts as past; zero and positive count as future through isInFuture().
     */
    public boolean isInPast() {
        return quantity < 0;
    }

    /**
     * Requires the exact class, then equal delta and quantity; a null unit equals only another
     * null unit.
     */
    public boolean equals(java.lang.Object object) {
        if (this == object) return true;
        if (object == null) return false;
        if (object.getClass() != DurationImpl.class) {
            return false;
        }
        DurationImpl durationImpl = (DurationImpl) object;
        if (delta != durationImpl.delta) {
            return false;
        }
        if (quantity != durationImpl.quantity) {
            return false;
        }
        if (unit == null) {
            if (durationImpl.unit != null) return false;
        } else if (!unit.equals(durationImpl.unit)) {
            return false;
        }
        return true;
    }

    /**
     * Folds each long's high and low halves, using the same fields equals compares.
     */
    public int hashCode() {
        int i = 1;
        i = i * 31 + ((int) (delta ^ delta >>> 32));
        i = i * 31 + ((int) (quantity ^ quantity >>> 32));
        int hashcode;
        if (unit != null) {
            hashcode = unit.hashCode();
        } else {
            hashcode = 0;
        }
        return i * 31 + hashcode;
    }

    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder("DurationImpl [");
        sb.append(quantity).append(" ").append(unit).append(", delta=");
        return sb.append(delta).append("]").toString();
    }
}
