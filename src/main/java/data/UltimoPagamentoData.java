/*
 * Read-only record of a last payment with no setters. The strings start empty, valor starts at -1,
 * and the amount is a whole int.
 */
package data;

public class UltimoPagamentoData {
    private String dt_vencimento = "", idconta_receber="", idcontrato="", dscconta_receber="", status = "";
    private int valor = -1;

    public String getDscconta_receber() {
        return dscconta_receber;
    }

    public String getDt_vencimento() {
        return dt_vencimento;
    }

    public String getIdconta_receber() {
        return idconta_receber;
    }

    public String getIdcontrato() {
        return idcontrato;
    }

    public String getStatus() {
        return status;
    }

    public int getValor() {
        return valor;
    }
}
