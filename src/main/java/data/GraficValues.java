package data;

/**
 * One axis of the radar chart: its title, the value v out of max, and p == 1 when v is a
 * percentage.
 */
public class GraficValues {
    private String tit;
    private float v;
    private float max;
    private int p;

    public String getTit() {
        return tit;
    }

    public float getV() {
        return v;
    }

    public float getMax() {
        return max;
    }

    public int getP() {
        return p;
    }
}
