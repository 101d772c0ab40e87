package data;

/**
 * A page the app opens in its web view: the address to load and the text to share, either may be
 * null.
 */
public class ReceitaData {
    private String url;
    private String share;

    public String getUrl() {
        return url;
    }

    public String getShare() {
        return share;
    }
}
