/*
 * Stores two string arrays, t1 and t2, by reference; both are null until set, and the setters keep
 * the caller's arrays rather than copies.
 */
package data;

public class ListGolsData {
    private String[] t1;
    private String[] t2;

    public String[] getT1() {
        return t1;
    }

    public String[] getT2() {
        return t2;
    }

    public void setT1(String[] t1) {
        this.t1 = t1;
    }

    public void setT2(String[] t2) {
        this.t2 = t2;
    }
}
