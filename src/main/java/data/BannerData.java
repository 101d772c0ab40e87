/*
 * Holds one banner record whose title and description getters fall back between two stored fields.
 * getTitle and getTitulo return titulo when it is non-empty, else title, else an empty string.
 * getDesc and getDesc2 do the same with desc and subtitle, and differ only in the last case.
 */
package data;

public class BannerData {

    private String data;

    private String dataHoraF;

    private int id;

    private String img;

    private String subtitle;

    private String textoMascara;

    private String title;

    private String url;

    private boolean hasLast;

    /**
     * With this default of 0, isExclusivo returns false; only a value of exactly 1 gives true.
     */
    private int std = 0;
    private String info0 = "";
    private String info1 = "";

    /**
     * titulo and desc start empty, and this class has no setter for either, so the getters fall
     * back to title and subtitle.
     */
    private String titulo = "";
    private String desc = "";
    private String cat;

    /**
     * Only hasLast comes from the caller. cat is set to empty here, and the fields with
     * initializers are set before this body runs.
     */
    public BannerData(boolean hasLast) {
        this.cat = "";
        this.hasLast = hasLast;
    }

    public String getCat() {
        return this.cat;
    }

    public String getData() {
        return this.data;
    }

    public String getDataHoraF() {
        return this.dataHoraF;
    }

    public String getDesc() {
        String str = this.desc;
        if (str != null && !str.isEmpty()) {
            return this.desc;
        }
        String str2 = this.subtitle;
        // When desc and subtitle are both null or empty, this returns desc itself: a null desc
        // gives null, and "" gives "".
        return (str2 == null || str2.isEmpty()) ? this.desc : this.subtitle;
    }

    public String getDesc2() {
        String str = this.desc;
        if (str != null && !str.isEmpty()) {
            return this.desc;
        }
        String str2 = this.subtitle;
        // Unlike getDesc, this returns "" in that last case, so its result is never null.
        return (str2 == null || str2.isEmpty()) ? "" : this.subtitle;
    }

    public int getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public String getInfo0() {
        return this.info0;
    }

    public String getInfo1() {
        return this.info1;
    }

    public String getTextoMascara() {
        return this.textoMascara;
    }

    public String getTitle() {
        String str = this.titulo;
        if (str != null && !str.isEmpty()) {
            return this.titulo;
        }
        String str2 = this.title;
        return (str2 == null || str2.isEmpty()) ? "" : this.title;
    }

    public String getTitulo() {
        String str = this.titulo;
        if (str != null && !str.isEmpty()) {
            return this.titulo;
        }
        String str2 = this.title;
        return (str2 == null || str2.isEmpty()) ? "" : this.title;
    }

    public String getUrl() {
        return this.url;
    }

    public boolean isExclusivo() {
        return this.std == 1;
    }

    public boolean isHasLast() {
        return this.hasLast;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Stores into subtitle, which getDesc and getDesc2 read only when desc is empty.
     */
    public void setDesc(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setHasLast(boolean hasLast) {
        this.hasLast = hasLast;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setInfo0(String info0) {
        this.info0 = info0;
    }

    public void setInfo1(String info1) {
        this.info1 = info1;
    }

    /**
     * Stores into title, which getTitle and getTitulo read only when titulo is empty.
     */
    public void setTitulo(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
