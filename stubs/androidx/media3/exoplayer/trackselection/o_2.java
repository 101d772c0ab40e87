// Stand-in for media3's shrunk track selector (trackselection.o_2), holding its two orderings of
// format values (as the app's SortComparator kinds 8 and 9 order them): j puts unset values (-1) first
// and the rest ascending, k keeps every value equal; a gives an ordering reversed.
package androidx.media3.exoplayer.trackselection;

import java.util.Comparator;

public final class o_2 {
    public static final Order j = new Order((left, right) -> {
        int first = (Integer) left;
        int second = (Integer) right;
        if (first == -1) {
            return second == -1 ? 0 : -1;
        }
        return second == -1 ? 1 : first - second;
    });
    public static final Order k = new Order((left, right) -> 0);

    private o_2() {}

    public static final class Order implements Comparator<Object> {
        private final Comparator<Object> comparator;

        Order(Comparator<Object> comparator) {
            this.comparator = comparator;
        }

        @Override
        public int compare(Object left, Object right) {
            return comparator.compare(left, right);
        }

        public Order a() {
            return new Order((left, right) -> comparator.compare(right, left));
        }
    }
}
