package data;

/**
 * One sport or club team the fan can pick (men's, basketball, women's, under-20, ...), by id, with its name and crest.
 */
public class EsportesData {
    private int id;
    private String nome;
    private String img;

    public int getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public String getImg() {
        return img;
    }
}
