// Stand-in for androidx.core's AccessibilityNodeInfoCompat.AccessibilityActionCompat as shrunk code holds it: the
// platform action it wraps; ACTION_CLICK is the click action.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeAction {
    public static final NodeAction ACTION_CLICK = new NodeAction(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);

    public final AccessibilityNodeInfo.AccessibilityAction action;

    public NodeAction(AccessibilityNodeInfo.AccessibilityAction action) {
        this.action = action;
    }
}
