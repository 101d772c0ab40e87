// Stand-in for a library animation that keeps a list of callbacks told when it starts and ends (the
// merged animator listener reaches it by this name): only that list.
package animation;

import java.util.ArrayList;

public class ListenableAnimation {
    /** The callbacks (indicator.AnimationEventListener) told of start and end, in order. */
    public final ArrayList<Object> listeners = new ArrayList<>();
}
