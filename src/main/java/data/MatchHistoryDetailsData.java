package data;

/**
 * One stats row of a past match: the type and the values of club 1 and club 2, as strings that
 * may be null.
 */
public class MatchHistoryDetailsData {
    private String tipo;
    private String v1;
    private String v2;

    public String getTipo() {
        return tipo;
    }

    public String getV1() {
        return v1;
    }

    public String getV2() {
        return v2;
    }
}
