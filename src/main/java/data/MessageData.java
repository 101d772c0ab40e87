/*
 * Stores a message text and a tit string with plain getters and setters; both start null.
 */
package data;

public class MessageData {
    private String msg;
    private String tit;

    public String getMsg() {
        return msg;
    }

    public String getTit() {
        return tit;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTit(String tit) {
        this.tit = tit;
    }
}
