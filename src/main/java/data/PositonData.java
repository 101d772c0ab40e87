package data;

/**
 * A named entry of a server list used for choices: a player position, a ranking position, a store
 * product group or a document type. nome (or titulo for product groups) is its label, tipo the
 * label of a document type.
 */
public class PositonData {
    private int id;
    private String nome;
    private String titulo;
    private String tipo;

    public int getId() {
        return id;
    }

    public String getNome() {
        return nome;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getTipo() {
        return tipo;
    }
}
