/*
 * Carries a product with numeric pricing. The value, a separate valorST amount, an instalment
 * price and its instalment count are floats and ints rather than text, so they can be used in
 * arithmetic directly. It is a bare holder of fields with getters and setters and no logic between
 * them.
 */
package data;

public class ProdutoFData {
    /**
     * embed and numeroParcelas start at 0 explicitly; id and idCategoria also get Java's default
     * 0.
     */
    private int id, idCategoria, embed=0, numeroParcelas=0;
    private String nome, descricao, img, url;
    /**
     * float keeps about seven significant digits, so amounts are approximate. All three start at 0
     * rather than being unset.
     */
    private float valor = 0, valorParcelado=0, valorST = 0;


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

    public float getValor() {
        return valor;
    }

    public float getValorST() {
        return valorST;
    }

    public int getIdCategoria() {
        return idCategoria;
    }

    public int getEmbed() {
        return embed;
    }

    public float getValorParcelado() {
        return valorParcelado;
    }

    public int getNumeroParcelas() {
        return numeroParcelas;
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

    public void setValor(float valor) {
        this.valor = valor;
    }

    public void setValorST(float valorST) {
        this.valorST = valorST;
    }

    public void setIdCategoria(int idCategoria) {
        this.idCategoria = idCategoria;
    }

    public void setEmbed(int embed) {
        this.embed = embed;
    }

    public void setValorParcelado(float valorParcelado) {
        this.valorParcelado = valorParcelado;
    }

    public void setNumeroParcelas(int numeroParcelas) {
        this.numeroParcelas = numeroParcelas;
    }
}
