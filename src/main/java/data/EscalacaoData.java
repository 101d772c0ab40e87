package data;

/**
 * The lineup card of the home feed; its title goes with the user to the lineup screen.
 */
public class EscalacaoData {
    private String titulo;

    public String getTitulo() {
        return titulo;
    }
}
