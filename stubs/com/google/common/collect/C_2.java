// Stand-in for guava's ComparisonChain under its shrunk name (com.google.common.collect.C_2), over the
// real ComparisonChain: a is the chain to start from, a(int, int) and b(left, right, comparator)
// compare the next pair when nothing has decided yet, e gives the result.
package com.google.common.collect;

import java.util.Comparator;

public final class C_2 {
    public static final C_2 a = new C_2(ComparisonChain.start());

    private final ComparisonChain chain;

    C_2(ComparisonChain chain) {
        this.chain = chain;
    }

    public C_2 a(int left, int right) {
        return new C_2(chain.compare(left, right));
    }

    @SuppressWarnings("unchecked")
    public C_2 b(Object left, Object right, Comparator comparator) {
        return new C_2(chain.compare(left, right, comparator));
    }

    public int e() {
        return chain.result();
    }
}
