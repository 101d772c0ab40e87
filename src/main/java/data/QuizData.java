/*
 * Holds one quiz question with its answer options, timing, coin rewards and display flags. The
 * constructor fixes the group, the question text and the answer list, and everything else is
 * filled afterwards through setters. The answers are RespostasData objects kept in the list
 * exactly as given, so changes made through getRespostas are seen by anyone holding the same list.
 * isExclusivo reads an internal std flag that no method here changes.
 */
package data;

import java.util.List;

public class QuizData {
    /**
     * id starts at -1, so a question never given an id can be told apart from one with id 0. std
     * has no setter, so within this class it stays 0 and isExclusivo returns false.
     */
    private int id=-1, tempo, moedas, moedasVitoria, moedasTimeout, std = 0;
    private String pergunta, img, grupo, titulo, descricao, quantidade;
    private int corretas = 0;
    /**
     * Nullable Integer, so null is distinct from 0. Callers that unbox it must check for null
     * first.
     */
    private Integer showResults;

    private List<RespostasData> respostas;

    /**
     * These are int flags rather than booleans, so any value passes through unchanged.
     * multi_selection starts at 0, and the other two get Java's default 0.
     */
    private int multi_selection = 0, respAberta, btnNovoDesafio;
    private String respAbertaValue;

    /**
     * Only grupo, pergunta and respostas are set here. id stays -1, corretas stays 0, and the
     * other String fields stay null until their setters run. The list reference is stored as
     * given, not copied.
     */
    public QuizData(String grupo, String pergunta, List<RespostasData> respostas) {
        this.pergunta = pergunta;
        this.respostas = respostas;
        this.grupo = grupo;
    }

    public int getBtnNovoDesafio() {
        return btnNovoDesafio;
    }

    public int getCorretas() {
        return corretas;
    }

    public String getDescricao() {
        return descricao;
    }

    public String getGrupo() {
        return grupo;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getMoedas() {
        return moedas;
    }

    public int getMoedasTimeout() {
        return moedasTimeout;
    }

    public int getMoedasVitoria() { return moedasVitoria; }

    public int getRespAberta() {
        return respAberta;
    }

    public String getRespAbertaValue() {
        return respAbertaValue;
    }

    public String getPergunta() {
        return pergunta;
    }

    public String getQuantidade() {
        return quantidade;
    }

    public List<RespostasData> getRespostas() {
        return respostas;
    }

    public Integer getShowResults() {
        return showResults;
    }

    public int getTempo() {
        return tempo;
    }

    public String getTitulo() {
        return titulo;
    }

    public boolean isExclusivo() { return std == 1; }

    public int getMultiSelection() {
        return multi_selection;
    }

    public void setBtnNovoDesafio(int btnNovoDesafio) {
        this.btnNovoDesafio = btnNovoDesafio;
    }

    public void setCorretas(int corretas) {
        this.corretas = corretas;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setGrupo(String grupo) {
        this.grupo = grupo;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMoedas(int moedas) {
        this.moedas = moedas;
    }

    public void setMoedasTimeout(int moedasTimeout) {
        this.moedasTimeout = moedasTimeout;
    }

    public void setMoedasVitoria(int moedasVitoria) { this.moedasVitoria = moedasVitoria; }

    public void setMultiSelection(int multi_selection) {
        this.multi_selection = multi_selection;
    }

    public void setRespAberta(int respAberta) {
        this.respAberta = respAberta;
    }

    public void setRespAbertaValue(String respAbertaValue) {
        this.respAbertaValue = respAbertaValue;
    }

    public void setPergunta(String pergunta) {
        this.pergunta = pergunta;
    }

    public void setQuantidade(String quantidade) {
        this.quantidade = quantidade;
    }

    public void setRespostas(List<RespostasData> respostas) {
        this.respostas = respostas;
    }

    public void setShowResults(Integer showResults) {
        this.showResults = showResults;
    }

    public void setTempo(int tempo) {
        this.tempo = tempo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    @Override
    public String toString() {
        // Prints only some fields: moedas, corretas, showResults, std and the multi-selection,
        // open-answer and button fields are left out. respostas prints through the list's
        // toString, and since RespostasData has no toString of its own, each element shows as a
        // class name and hash.
        return
                "QuizData{" +
                        "id=" + id +
                        ", grupo='" + grupo + '\'' +
                        ", pergunta='" + pergunta + '\'' +
                        ", respostas=" + respostas +
                        ", tempo=" + tempo +
                        ", moedasVitoria=" + moedasVitoria +
                        ", moedasTimeout=" + moedasTimeout +
                        ", titulo='" + titulo + '\'' +
                        ", descricao='" + descricao + '\'' +
                        ", quantidade='" + quantidade + '\'' +
                        ", img='" + img + '\'' +
                        '}';

    }
}
