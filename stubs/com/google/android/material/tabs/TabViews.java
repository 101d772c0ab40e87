// Stands in for the access the shrunk app had to material's tab views (their content size is package-private in the
// served material): the width and height of a tab's content (text and icon), as the tab view measures them.
package com.google.android.material.tabs;

public final class TabViews {
    private TabViews() {
    }

    public static int contentWidth(TabLayout.TabView tabView) {
        return tabView.getContentWidth();
    }

    public static int contentHeight(TabLayout.TabView tabView) {
        return tabView.getContentHeight();
    }
}
