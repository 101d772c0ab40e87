/*
 * Holds one badge record. The constructor fills the image, descricao and nome, and every field has
 * a plain getter and setter with no checks.
 */
package data;

public class BadgeData {

    /**
     * Separate from descricao; the constructor leaves it null, and neither field falls back to the
     * other.
     */
    private String desc;

    private String descricao;

    /**
     * hide and owned are plain ints starting at 0, and no boolean conversion is applied to them
     * here.
     */
    private int hide;

    private int id;

    private String img;

    private String nome;

    private int owned;

    public BadgeData(String img, String descricao, String nome) {
        this.img = img;
        this.descricao = descricao;
        this.nome = nome;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getDescricao() {
        return this.descricao;
    }

    public int getHide() {
        return this.hide;
    }

    public int getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public String getNome() {
        return this.nome;
    }

    public int getOwned() {
        return this.owned;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setHide(int hide) {
        this.hide = hide;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setOwned(int owned) {
        this.owned = owned;
    }
}
