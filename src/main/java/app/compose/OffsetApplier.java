/*
 * Applier wrapper whose b and e calls must come in matched pairs. b raises downCount and e lowers
 * it, and e fails through O.d_2.fail when downCount is already 0. The index-taking calls a, c, d
 * and f add offset only while downCount is 0 and otherwise pass indices unchanged. h passes
 * straight through, and clear always fails.
 */
package app.compose;

import androidx.compose.runtime.Applier;

// Forwards to another applier, shifting indices by a fixed offset while no nested node is entered
public final class OffsetApplier implements Applier {
    public final Applier delegate;
    public final int offset;
    public int downCount;

    public OffsetApplier(Applier delegate, int offset) {
        this.delegate = delegate;
        this.offset = offset;
    }

    @Override
    public final void a(int index, Object instance) {
        // With offset 3 at depth 0, index 2 reaches the delegate as 5; after one b call, index 2
        // stays 2.
        int adjustedIndex = downCount == 0 ? index + offset : index;
        delegate.a(adjustedIndex, instance);
    }

    @Override
    public final void b(Object node) {
        downCount = downCount + 1;
        delegate.b(node);
    }

    @Override
    public final void c(int from, int to, int amount) {
        // from and to shift by the same base while amount is passed as is; with offset 4 at depth
        // 0, a move from 1 to 6 reaches the delegate as 5 to 10.
        int base = (downCount == 0) ? offset : 0;
        int adjustedFrom = base + from;
        int adjustedTo = base + to;
        delegate.c(adjustedFrom, adjustedTo, amount);
    }

    @Override
    public final void clear() {
        O.d_2.fail("Clear is not valid on OffsetApplier");
        throw null;
    }

    @Override
    public final void d(int index, int count) {
        int adjustedIndex = index + (downCount == 0 ? offset : 0);
        delegate.d(adjustedIndex, count);
    }

    @Override
    public final void e() {
        int count = downCount;
        // Checked before the decrement, so downCount never drops below 0.
        if (!(count > 0)) {
            O.d_2.fail("OffsetApplier up called with no corresponding down");
            throw null;
        }

        downCount = count - 1;
        delegate.e();
    }

    @Override
    public final void f(int index, Object instance) {
        int adjustedIndex = index + (downCount == 0 ? offset : 0);
        delegate.f(adjustedIndex, instance);
    }

    @Override
    public final Object h() {
        return delegate.h();
    }
}
