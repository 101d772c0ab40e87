/*
 * Holds one athlete record as plain mutable fields that are read and written through getters and
 * setters with no validation. The constructor fixes defaults for the counters and some strings.
 * One int field is exposed as a boolean, and toString prints only id and nome.
 */
package data;


import java.util.List;

public class AtletaData {

    private int assistencias;

    /**
     * Boxed, so it stays null until setCamisa is called.
     */
    private Integer camisa;

    private String clubeAnterior;

    private String completedName;

    private int criaBase;

    /**
     * Kept as raw text, and nothing in this class parses it.
     */
    private String dataNascimento;

    private String date;

    private String estreia;

    private String estreiaDesc;

    /**
     * Starts at -1 from the constructor, and this class defines no setter for it.
     */
    private int filter;

    private int flag;

    private int gols;

    private int golsProduzidos;

    private int golsSofridos;

    /**
     * Starts false and is read through isHasGoleiro rather than through a get prefix.
     */
    private boolean hasGoleiro;

    /**
     * id, flag, criaBase and madeCotia get no constructor default and start at Java's zero.
     */
    private int id;

    private String img;

    private int jogos;

    private String local;

    private int madeCotia;

    private String name;

    private String naturalidade;

    private String nome;

    private String nomeCompleto;

    /**
     * Boxed like camisa, while its getter returns an int and its setter takes one.
     */
    private Integer num;

    private int penaltisDefendidos;

    private String peso;

    private String pos;

    /**
     * Stored as an int; getSummary_hidden reports it as a boolean, and this class defines no
     * setter for it.
     */
    private int summary_hidden;

    /**
     * Holds the caller's list as given, and is null until setTitulos is called.
     */
    private List<TituloData> titulos;

    /**
     * cAmarelos and cVermelhos start at zero and are read through lower-c accessors such as
     * getcAmarelos.
     */
    private int cAmarelos;

    private int cVermelhos;

    /**
     * Sets the counters to zero, filter to -1 and the two estreia strings to empty. Those strings
     * therefore start non-null, while nome, name, img and the other text fields start null.
     */
    public AtletaData() {
        this.gols = 0;
        this.estreia = "";
        this.filter = -1;
        this.summary_hidden = 0;
        this.assistencias = 0;
        this.golsProduzidos = 0;
        this.cVermelhos = 0;
        this.cAmarelos = 0;
        this.jogos = 0;
        this.penaltisDefendidos = 0;
        this.golsSofridos = 0;
        this.estreiaDesc = "";
        this.hasGoleiro = false;
    }

    public int getAssistencias() {
        return this.assistencias;
    }

    public Integer getCamisa() {
        return this.camisa;
    }

    public String getClubeAnterior() {
        return this.clubeAnterior;
    }

    public String getCompletedName() {
        return this.completedName;
    }

    public int getCriaBase() {
        return this.criaBase;
    }

    public String getDataNascimento() {
        return this.dataNascimento;
    }

    public String getDate() {
        return this.date;
    }

    public String getEstreia() {
        return this.estreia;
    }

    public String getEstreiaDesc() {
        return this.estreiaDesc;
    }

    public int getFilter() {
        return this.filter;
    }

    public int getFlag() {
        return this.flag;
    }

    public int getGols() {
        return this.gols;
    }

    public int getGolsProduzidos() {
        return this.golsProduzidos;
    }

    public int getGolsSofridos() {
        return this.golsSofridos;
    }

    public int getId() {
        return this.id;
    }

    public String getImg() {
        return this.img;
    }

    public int getJogos() {
        return this.jogos;
    }

    public String getLocal() {
        return this.local;
    }

    public int getMadeCotia() {
        return this.madeCotia;
    }

    public String getName() {
        return this.name;
    }

    public String getNaturalidade() {
        return this.naturalidade;
    }

    public String getNome() {
        return this.nome;
    }

    public String getNomeCompleto() {
        return this.nomeCompleto;
    }

    public int getNum() {
        return this.num;
    }

    public int getPenaltisDefendidos() {
        return this.penaltisDefendidos;
    }

    public String getPeso() {
        return this.peso;
    }

    public String getPos() {
        return this.pos;
    }

    /**
     * True only when the stored value is exactly 1; for example 0, 2 or -1 all give false.
     */
    public boolean getSummary_hidden() {
        return this.summary_hidden == 1;
    }

    public List<TituloData> getTitulos() {
        return this.titulos;
    }

    public int getcAmarelos() {
        return this.cAmarelos;
    }

    public int getcVermelhos() {
        return this.cVermelhos;
    }

    public boolean isHasGoleiro() {
        return this.hasGoleiro;
    }

    public void setAssistencias(int assistencias) {
        this.assistencias = assistencias;
    }

    public void setCamisa(Integer camisa) {
        this.camisa = camisa;
    }

    public void setClubeAnterior(String clubeAnterior) {
        this.clubeAnterior = clubeAnterior;
    }

    public void setCompletedName(String completedName) {
        this.completedName = completedName;
    }

    public void setCriaBase(int criaBase) {
        this.criaBase = criaBase;
    }

    public void setDataNascimento(String dataNascimento) {
        this.dataNascimento = dataNascimento;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEstreia(String estreia) {
        this.estreia = estreia;
    }

    public void setEstreiaDesc(String estreiaDesc) {
        this.estreiaDesc = estreiaDesc;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setGols(int gols) {
        this.gols = gols;
    }

    public void setGolsProduzidos(int golsProduzidos) {
        this.golsProduzidos = golsProduzidos;
    }

    public void setGolsSofridos(int golsSofridos) {
        this.golsSofridos = golsSofridos;
    }

    public void setHasGoleiro(boolean hasGoleiro) {
        this.hasGoleiro = hasGoleiro;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setJogos(int jogos) {
        this.jogos = jogos;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public void setMadeCotia(int madeCotia) {
        this.madeCotia = madeCotia;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNaturalidade(String naturalidade) {
        this.naturalidade = naturalidade;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setNomeCompleto(String nomeCompleto) {
        this.nomeCompleto = nomeCompleto;
    }

    public void setNum(int num) {
        // Boxes the int so that the Integer field holds a value.
        this.num = Integer.valueOf(num);
    }

    public void setPenaltisDefendidos(int penaltisDefendidos) {
        this.penaltisDefendidos = penaltisDefendidos;
    }

    public void setPeso(String peso) {
        this.peso = peso;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public void setTitulos(List<TituloData> titulos) {
        this.titulos = titulos;
    }

    public void setcAmarelos(int cAmarelos) {
        this.cAmarelos = cAmarelos;
    }

    public void setcVermelhos(int cVermelhos) {
        this.cVermelhos = cVermelhos;
    }

    /**
     * The string starts with id and nome. nome is followed by "'}" as the closing text.
     */
    @Override
    public String toString() {
        // For id 12 and nome "X" this yields AtletaData{id=12, nome='X'}; a null nome is printed
        // as null.
        StringBuilder sb = new StringBuilder("AtletaData{id=");
        sb.append(this.id);
        sb.append(", nome='");
        return sb.append(this.nome).append("'}").toString();
    }
}
