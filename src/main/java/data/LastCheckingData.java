/*
 * Pairs an integer id with a CheckingDadosData value through plain getters and setters; dados
 * stays null until setDados is called.
 */
package data;

public class LastCheckingData {
    private int id;
    private CheckingDadosData dados;

    public CheckingDadosData getDados() {
        return dados;
    }

    public int getId() {
        return id;
    }

    public void setDados(CheckingDadosData dados) {
        this.dados = dados;
    }

    public void setId(int id) {
        this.id = id;
    }
}
