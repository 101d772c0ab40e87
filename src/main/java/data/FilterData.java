package data;

/**
 * A filter the lists offer (a news category or a store category): its id and its title. Id 0 is
 * the "all" entry the screens put first.
 */
public class FilterData {
    private int id;
    private String titulo;

    public FilterData(int id, String titulo) {
        this.id = id;
        this.titulo = titulo;
    }

    public int getId() {
        return id;
    }

    public String getTitulo() {
        return titulo;
    }
}
