// Stand-in for Compose UI's pointer hit-test node (shrunk): one modifier node in the hit path, with the pointer
// ids it tracks. Pointer events reach handlers through their pointer-input elements here, not through this tree,
// so a node has no events to hand on: dispatch reports whether it tracks any pointer, cancel forgets them all.
package nodes;

import androidx.compose.ui.layout.LayoutCoordinates;

public class InputNode {
    /** The modifier node this hit-test node stands for. */
    public final Attachment modifier;
    /** The pointer ids the node tracks. */
    public final Ids ids = new Ids();

    public InputNode(Attachment modifier) {
        this.modifier = modifier;
    }

    public boolean dispatch(Object pointerChanges, LayoutCoordinates coordinates, Object event, boolean isInBounds) {
        return ids.size > 0;
    }

    public void cancel() {
        ids.size = 0;
    }

    public void refresh() {
    }

    /** Whether a modifier node is attached. */
    public static class Attachment {
        public boolean attached;
    }

    /** The pointer ids, by count. */
    public static final class Ids {
        public int size;
    }
}
