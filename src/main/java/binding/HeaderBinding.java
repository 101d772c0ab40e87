package binding;

/**
 * The views of a screen's header (title, tabs, back icon, user) and of a list with its popup, set
 * by the screen after it inflates its layout. Each field is cast to its view type where it is used.
 */
public final class HeaderBinding {
    public final int kind;
    public Object root;
    public Object recycler;
    public Object popup;
    public Object popupHeader;
    public Object popupTitle;
    public Object popupSubtitle;
    public Object logoView;
    public Object tabs;
    public Object contentContainer;
    public Object headerLayout;
    public Object titleText;
    public Object backIcon;
    public Object button;
    public Object badge;
    public Object userImage;
    public Object name;
    public Object level;

    public HeaderBinding(int kind) {
        this.kind = kind;
    }
}
