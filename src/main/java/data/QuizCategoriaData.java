/*
 * Holds one quiz category: title, description, image, a question count kept as text and a count of
 * correct answers that may be absent.
 */
package data;

public class QuizCategoriaData {
    /**
     * std has no setter, so within this class it stays 0 and isExclusivo returns false.
     * isExclusivo is true only when std is exactly 1.
     */
    private int id, std = 0;
    private String titulo, descricao, img = "", quantidade;
    /**
     * Integer rather than int, so null can mean no tally is known. Unboxing a null value throws
     * NullPointerException.
     */
    private Integer corretas;
    private boolean fullScreen = false;


    public Integer getCorretas() {
        return corretas;
    }

    public String getDescricao() {
        return descricao;
    }

    public int getId() {
        return id;
    }

    public boolean isExclusivo() { return std == 1; }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public String getImg() {
        return img;
    }

    public String getQuantidade() {
        return quantidade;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setCorretas(Integer corretas) {
        this.corretas = corretas;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setQuantidade(String quantidade) {
        this.quantidade = quantidade;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }
}
