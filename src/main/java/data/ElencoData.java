package data;

/**
 * One player of the roster as the server sends it; pos is the id of an ElencoPosData.
 */
public class ElencoData {
    private String id;
    private int pos;
    private String nome;
    private String img;

    public String getId() {
        return id;
    }

    public int getPos() {
        return pos;
    }

    public String getNome() {
        return nome;
    }

    public String getImg() {
        return img;
    }
}
