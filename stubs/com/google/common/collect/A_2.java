// Stand-in for guava's shrunk ComparisonChain helper (com.google.common.collect.A_2): f gives the chain
// that an already computed comparison result leaves (decided unless it is 0).
package com.google.common.collect;

public final class A_2 {
    private A_2() {}

    public static C_2 f(int result) {
        return new C_2(ComparisonChain.start().compare(result, 0));
    }
}
