/*
 * Carries navigation settings as fields with defaults, each exposed through a plain getter and
 * setter.
 */
package data;

public class NavData {
    /**
     * String fields start empty, so getTrack, getEmbed and getUrl return "" rather than null when
     * unset.
     */
    private String track = "";
    private int p = 0;
    /**
     * t and v start at -1 while p starts at 0, so a caller cannot tell an explicit 0 for p from an
     * unset one.
     */
    private int t = -1;
    private int v = -1;
    /**
     * headerType defaults to 1, while headerTracking is a boxed Integer left null, so an unset
     * tracking value stays distinct from every number.
     */
    private int headerType = 1;
    private Integer headerTracking = null;
    private String embed = "";
    private String url = "";
    /**
     * Stays false until setMarket(true) is called.
     */
    private boolean market = false;

    public String getEmbed() {
        return embed;
    }

    public Integer getHeaderTracking() {
        return headerTracking;
    }

    public int getHeaderType() {
        return headerType;
    }

    public int getP() {
        return p;
    }

    public int getT() {
        return t;
    }

    public String getTrack() {
        return track;
    }

    public String getUrl() {
        return url;
    }

    public int getV() {
        return v;
    }

    public boolean isMarket() {
        return market;
    }

    public void setEmbed(String embed) {
        this.embed = embed;
    }

    public void setHeaderTracking(Integer headerTracking) {
        this.headerTracking = headerTracking;
    }

    public void setHeaderType(int headerType) {
        this.headerType = headerType;
    }

    public void setMarket(boolean market) {
        this.market = market;
    }

    public void setP(int p) {
        this.p = p;
    }

    public void setT(int t) {
        this.t = t;
    }

    public void setTrack(String track) {
        this.track = track;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setV(int v) {
        this.v = v;
    }
}
