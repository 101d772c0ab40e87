package data;

/**
 * One roster position (goalkeepers, defenders, ...) that players point at by id.
 */
public class ElencoPosData {
    private int id;
    private String nome;

    public int getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }
}
