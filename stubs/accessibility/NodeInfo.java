// Stand-in for androidx.core's AccessibilityNodeInfoCompat as shrunk code holds it: the platform node it wraps
// (info) and addAction, which adds the platform action of a NodeAction.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public final class NodeInfo {
    public final AccessibilityNodeInfo info;

    public NodeInfo(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void addAction(NodeAction action) {
        info.addAction(action.action);
    }
}
