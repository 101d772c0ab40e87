package screenbindings;

/**
 * The views of the side menu (fragment_side_menu) that SideMenuCompatFragment and its callbacks
 * reach: the root, the banner container, the header, the menu list and the scroll view around them.
 * Each field is cast to its view type where it is used.
 */
public final class FragmentSideMenuBinding {
    public final Object root;
    public final Object bannerContainer;
    public final Object header;
    public final Object menuList;
    public final Object scrollView;
    public final int kind;

    public FragmentSideMenuBinding(Object root, Object bannerContainer, Object header, Object menuList,
            Object scrollView, int kind) {
        this.root = root;
        this.bannerContainer = bannerContainer;
        this.header = header;
        this.menuList = menuList;
        this.scrollView = scrollView;
        this.kind = kind;
    }
}
