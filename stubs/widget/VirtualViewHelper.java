// Stand-in for androidx.customview's ExploreByTouchHelper as the shrunk chip helper extends it: the host view and
// the two callbacks that list a host's virtual views and fill in one view's node.
package widget;

import android.view.View;

import java.util.ArrayList;

import accessibility.NodeInfo;

public abstract class VirtualViewHelper {
    public final View host;

    public VirtualViewHelper(View host) {
        this.host = host;
    }

    public abstract void getVisibleVirtualViews(ArrayList virtualViewIds);

    public abstract void onPopulateNodeForVirtualView(int virtualViewId, NodeInfo node);
}
