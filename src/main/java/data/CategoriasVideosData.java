package data;

/**
 * One video category; videos name it by id in their cat field, ordem sorts the tabs.
 */
public class CategoriasVideosData {
    private int id;
    private String titulo;
    private int ordem;

    public int getId() {
        return id;
    }

    public String getTitulo() {
        return titulo;
    }

    public int getOrdem() {
        return ordem;
    }
}
