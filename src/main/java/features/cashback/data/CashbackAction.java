package features.cashback.data;

/**
 * Plain holder for a cashback action. id starts at -1 and strings start empty, so those getters
 * return non-null values unless a setter was given null; t starts null, so an action without a
 * screen of its own (such as joining) navigates nowhere.
 */
public class CashbackAction {
    Integer id = -1;
    int style = 1;
    String title = "";
    Integer t;
    String url = "";
    String embed = "";
    String var = "";
    String v = "";

    public String getEmbed() {
        return embed;
    }

    public Integer getId() {
        return id;
    }

    public int getStyle() {
        return style;
    }

    public Integer getT() {
        return t;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public String getV() {
        return v;
    }

    public String getVar() {
        return var;
    }

    public void setEmbed(String embed) {
        this.embed = embed;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public void setT(Integer t) {
        this.t = t;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setV(String v) {
        this.v = v;
    }

    public void setVar(String var) {
        this.var = var;
    }
}
