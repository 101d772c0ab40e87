// Stands in for the rope ByteString of the protobuf that kotlin-reflect carries (not public there): two pieces
// (c left, d right) joined, with the total length b, and n, the least length a balanced rope of each depth has.
package protobuf;

import java.util.ArrayList;
import java.util.List;

public final class RopeByteString extends ByteString {
    /** Fibonacci lengths: a rope of depth k is balanced when it holds at least n[k] bytes. */
    public static final int[] n;

    static {
        List<Integer> lengths = new ArrayList<>();
        int previous = 1;
        int current = 1;
        while (current > 0) {
            lengths.add(current);
            int next = previous + current;
            previous = current;
            current = next;
        }
        lengths.add(Integer.MAX_VALUE);
        n = new int[lengths.size()];
        for (int i = 0; i < n.length; i++) {
            n[i] = lengths.get(i);
        }
    }

    public final int b;
    public final ByteString c;
    public final ByteString d;
    private final int treeDepth;

    public RopeByteString(ByteString left, ByteString right) {
        this.c = left;
        this.d = right;
        this.b = left.size() + right.size();
        this.treeDepth = Math.max(left.depth(), right.depth()) + 1;
    }

    @Override
    public int size() {
        return b;
    }

    @Override
    protected int depth() {
        return treeDepth;
    }

    @Override
    public boolean u() {
        return b >= n[treeDepth];
    }
}
