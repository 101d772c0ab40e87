// Stand-in for the shrunk call by which merged code sets the served ViewDragHelper's drag state (setDragState is
// package-private there, so it is reached from the helper's own package).
package androidx.customview.widget;

public final class ShrunkDragMembers {
    private ShrunkDragMembers() {
    }

    public static void setDragState(ViewDragHelper helper, int state) {
        helper.setDragState(state);
    }
}
