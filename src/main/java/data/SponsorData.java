/*
 * Read-only sponsor wrapper with no setters. Its three int fields start at -1, and data always
 * starts as a new SponsorInfoData.
 */
package data;

public class SponsorData {
    private int t = -1, pvv = -1, pvt = -1;

    private SponsorInfoData data = new SponsorInfoData();

    public SponsorInfoData getData() {
        return data;
    }

    public int getPvt() {
        return pvt;
    }

    public int getPvv() {
        return pvv;
    }

    public int getT() {
        return t;
    }
}
