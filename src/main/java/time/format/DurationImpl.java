package time.format;

import compose.ComposeUtils;

import org.ocpsoft.prettytime.Duration;
import org.ocpsoft.prettytime.TimeUnit;

public final class DurationImpl implements Duration {
    public long delta;
    public long quantity;
    public TimeUnit unit;

    /**
     * Magnitude of quantity, plus one when delta exceeds half of unit.b(). Example: quantity -3,
     * delta 700, unit.b() 1000 gives 70 percent, so 4.
     */
    public long a() {
        long n;
        n = Math.abs(quantity);
        // round up when the remainder is more than half a unit
        if (delta != 0 && Math.abs((double) delta / unit.b() * 100.0) > 50) {
            n++;
        }
        return n;
    }

    public TimeUnit b() {
        return unit;
    }

    public boolean c() {
        return !e();
    }

    public long d() {
        return quantity;
    }

    /**
     * Negative quantity counts as past; zero and positive count as future through c().
     */
    public boolean e() {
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
        return ComposeUtils.appendToString(delta, "]", sb);
    }
}
