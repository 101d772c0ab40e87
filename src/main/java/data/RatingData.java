/*
 * Read-only rating prompt with no setters. star starts at -1, and isShowInput and isStore are true
 * only when their int field is exactly 1.
 */
package data;

public class RatingData {
    private int star = -1, showInput = 0, store = 0;
    private String titulo = "", msg = "", img  = "";

    public String getImg() {
        return img;
    }

    public String getMsg() {
        return msg;
    }

    public int getStar() {
        return star;
    }

    public String getTitulo() {
        return titulo;
    }

    public boolean isShowInput() {
        return showInput == 1;
    }

    public boolean isStore() {
        return store == 1;
    }
}
