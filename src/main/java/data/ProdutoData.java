/*
 * Holds one product record as plain mutable state: every field is set through its setter and read
 * back through its getter, with no validation or conversion between them. Prices, dates and the
 * coupon code are kept as strings, so any parsing or formatting happens in the code that fills or
 * reads the object. toString gives a one-line dump of most fields for logging.
 */
package data;

public class ProdutoData {
    /**
     * idCupom starts at 0 explicitly, and the other ints get Java's default 0, so an object never
     * given these values reports 0 for them. Every String field in the next line starts null until
     * its setter runs.
     */
    private int id, idCupom=0, idGrupo, tipo, file_size;

    /**
     * The three price fields are text, not numbers, so any arithmetic on them needs parsing first,
     * and a null from an unset field must be handled before that.
     */
    private String nome, descricao, adquirido, dataExpiracao, cupom, img, valor, valorST, valorSTD, url, file_name, tipoValor;

    public String getAdquirido() {
        return adquirido;
    }

    public String getCupom() {
        return cupom;
    }

    public String getDataExpiracao() {
        return dataExpiracao;
    }

    public String getDescricao() {
        return descricao;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getNome() {
        return nome;
    }

    public String getUrl() {
        return url;
    }

    public String getValor() {
        return valor;
    }

    public String getValorST() {
        return valorST;
    }

    public String getFile_name() {
        return file_name;
    }

    public int getFile_size() {
        return file_size;
    }

    public int getIdCupom() {
        return idCupom;
    }

    public int getTipo() {
        return tipo;
    }

    public int getIdGrupo() {
        return idGrupo;
    }

    public String getValorSTD() {
        return valorSTD;
    }

    public String getTipoValor() {
        return tipoValor;
    }

    public void setAdquirido(String adquirido) {
        this.adquirido = adquirido;
    }

    public void setCupom(String cupom) {
        this.cupom = cupom;
    }

    public void setDataExpiracao(String dataExpiracao) {
        this.dataExpiracao = dataExpiracao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setNome(String nome) {
        this.nome = nome;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setValor(String valor) {
        this.valor = valor;
    }

    public void setValorST(String valorST) {
        this.valorST = valorST;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    /**
     * file_size is an int, so sizes beyond Integer.MAX_VALUE cannot be stored here.
     */
    public void setFile_size(int file_size) {
        this.file_size = file_size;
    }

    public void setIdCupom(int idCupom) {
        this.idCupom = idCupom;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public void setIdGrupo(int idGrupo) {
        this.idGrupo = idGrupo;
    }

    public void setValorSTD(String valorSTD) {
        this.valorSTD = valorSTD;
    }

    public void setTipoValor(String tipoValor) {
        this.tipoValor = tipoValor;
    }

    @Override
    public String toString() {
        // Built by plain concatenation, so an unset String field prints as the word null. valorSTD
        // and tipoValor are not included in the output.
        return "ProdutoData{" +
                "id=" + id +
                ", idCupom=" + idCupom +
                ", idGrupo=" + idGrupo +
                ", tipo=" + tipo +
                ", file_size=" + file_size +
                ", nome='" + nome + '\'' +
                ", descricao='" + descricao + '\'' +
                ", adquirido='" + adquirido + '\'' +
                ", dataExpiracao='" + dataExpiracao + '\'' +
                ", cupom='" + cupom + '\'' +
                ", img='" + img + '\'' +
                ", valor='" + valor + '\'' +
                ", valorST='" + valorST + '\'' +
                ", url=" + url + '\'' +
                ", file_name=" + file_name + '\'' +
                '}';
    }
}
