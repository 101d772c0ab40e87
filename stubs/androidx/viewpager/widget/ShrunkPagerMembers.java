// Stand-in for the shrunk calls by which merged code reaches the served ViewPager's package-private members:
// setScrollState, and p = populate (lays out the pages around the current one).
package androidx.viewpager.widget;

public final class ShrunkPagerMembers {
    private ShrunkPagerMembers() {
    }

    public static void setScrollState(ViewPager pager, int state) {
        pager.setScrollState(state);
    }

    public static void p(ViewPager pager) {
        pager.populate();
    }
}
