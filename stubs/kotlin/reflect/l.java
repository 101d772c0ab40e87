// Stand-in for the shrunk base class kotlin.reflect.l as the text segment finders use it: a finder
// of cursor positions in a text, asked for the next (G) and previous (J) position around an offset.
package kotlin.reflect;

public abstract class l {

    /** The next cursor position after the offset. */
    public abstract int G(int offset);

    /** The previous cursor position before the offset. */
    public abstract int J(int offset);
}
