// Stands in for the ByteString of the protobuf that kotlin-reflect carries, as DispatchHolder's rope balancing
// uses it (kotlin-reflect's rope class is not public): a piece's size and whether it is balanced (u).
package protobuf;

public abstract class ByteString {
    public abstract int size();

    /** How many rope levels lie under this piece; a flat piece has none. */
    protected abstract int depth();

    /** True when the piece is long enough for its depth (a flat piece always is). */
    public abstract boolean u();
}
