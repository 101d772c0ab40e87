/*
 * Abstract base that gives each subclass a public children list and leaves both ChainItem checks
 * and copy to it.
 */
package app.compose;

import java.util.ArrayList;

public abstract class ChainNode {
     public ArrayList children;

     public abstract boolean accepts(ChainItem other);

     public abstract boolean canMerge(ChainItem other);

     public abstract ChainNode copy();
}
