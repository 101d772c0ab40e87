package data;

/**
 * A player of a shared line-up: the 1-based position on the pitch, the photo and the name.
 */
public class PlayersData {
    private int pos;
    private String img;
    private String nome;

    public int getPos() {
        return pos;
    }

    public String getImg() {
        return img;
    }

    public String getNome() {
        return nome;
    }
}
