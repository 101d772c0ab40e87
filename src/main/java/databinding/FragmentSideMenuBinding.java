package databinding;

/**
 * The views of the in-app browser screen (NavegadorActivity) that it and its callbacks reach, set
 * by the activity after setContentView. Each field is cast to its view type where it is used.
 */
public final class FragmentSideMenuBinding {
    public final int kind;
    public Object webView;
    public Object headerLayout;
    public Object logoView;
    public Object titleView;
    public Object progressView;

    public FragmentSideMenuBinding(int kind) {
        this.kind = kind;
    }
}
