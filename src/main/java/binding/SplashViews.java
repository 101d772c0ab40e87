package binding;

/**
 * The views of the splash screen that its activity and callbacks reach, set by the activity after
 * setContentView. Each field is cast to its view type where it is used.
 */
public final class SplashViews {
    public final int kind;
    public Object messageText;
    public Object errorLayout;
    public Object actionButton;
    public Object playerView;
    public Object rootLayout;
    public Object loadingView;
    public Object statusText;

    public SplashViews(int kind) {
        this.kind = kind;
    }
}
