package data;

/**
 * One question of a prediction: tipo 1 asks for a score (v1 and v2 the two clubs' goals already
 * given), 2 a yes/no choice (v1 the chosen option), 3 a choice among players (v1 set once answered, v2 the chosen name).
 * v1 and v2 stay null until the user has answered.
 */
public class PalpitePerguntaData {
    private int id;
    private int tipo;
    private String pergunta;
    private String v1;
    private String v2;

    public int getId() {
        return id;
    }

    public int getTipo() {
        return tipo;
    }

    public String getPergunta() {
        return pergunta;
    }

    public String getV1() {
        return v1;
    }

    public String getV2() {
        return v2;
    }
}
