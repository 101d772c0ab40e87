package data;

/**
 * When the app last went to the background (time, "yyyy-MM-dd HH:mm:ss") and the session it
 * ended (sId), saved until it is reported to the server.
 */
public class EndSessionData {
    private String time;
    private int sId;

    public EndSessionData(String time, int sId) {
        this.time = time;
        this.sId = sId;
    }

    public String getTime() {
        return time;
    }

    public int getSId() {
        return sId;
    }
}
