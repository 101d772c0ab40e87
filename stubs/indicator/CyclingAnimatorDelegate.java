// Stand-in for material's indeterminate progress-indicator animator delegate (reached by this name from
// the app's merged animator listener): the colour it is on, out of the spec's colours, and whether a
// repeat has just moved it on.
package indicator;

public class CyclingAnimatorDelegate {
    public final Spec spec;
    public int cycleIndex;
    public boolean cycleAdvanced;

    public CyclingAnimatorDelegate(int[] values) {
        this.spec = new Spec(values);
    }

    public static final class Spec {
        public final int[] values;

        public Spec(int[] values) {
            this.values = values;
        }
    }
}
