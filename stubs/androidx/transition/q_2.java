// Stand-in for androidx.transition's Transition under its shrunk name q_2, with the member the app's merged
// animator listener calls when a transition's animator ends: m() = end(). The served Transition does the work.
package androidx.transition;

public abstract class q_2 extends Transition {
    public void m() {
        end();
    }
}
