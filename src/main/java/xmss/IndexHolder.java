/*
 * Wraps one int as a value: holders are equal when their ints match, and the hash is the int
 * itself.
 */
package xmss;

public final class IndexHolder {
    public final int value;

    public IndexHolder(final int i) {
        this.value = i;
    }

    @Override
    public final boolean equals(final Object o) {
        return o instanceof IndexHolder && ((IndexHolder) o).value == this.value;
    }

    @Override
    public final int hashCode() {
        return this.value;
    }
}
