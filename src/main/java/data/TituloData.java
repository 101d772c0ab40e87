package data;

/**
 * One title an athlete has won: its trophy image and a line of text. Both start empty, so a title
 * without them shows nothing rather than failing.
 */
public class TituloData {
    private String img = "";
    private String info = "";

    public String getImg() {
        return img;
    }

    public String getInfo() {
        return info;
    }
}
