/*
 * Holds one answer option of a quiz question: its text, a count, and whether it is correct and
 * whether it is selected, both stored as int flags.
 */
package data;

public class RespostasData {
    private int id, is_selected = 0, qtd, correto;
    private String resposta;

    /**
     * Only the text and qtd are set here. id, correto and is_selected stay 0 until their setters
     * run.
     */
    public RespostasData(String resposta, int qtd) {
        this.resposta = resposta;
        this.qtd = qtd;
    }

    public int getCorreto() {
        return correto;
    }

    public int getId() {
        return id;
    }

    public int getIsSelected() { return is_selected; }

    public int getQtd() {
        return qtd;
    }

    public String getResposta() {
        return resposta;
    }

    public void setCorreto(int correto) {
        this.correto = correto;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsSelected(int is_selected) {
        this.is_selected = is_selected;
    }

    public void setQtd(int qtd) {
        this.qtd = qtd;
    }

    public void setResposta(String resposta) {
        this.resposta = resposta;
    }
}
