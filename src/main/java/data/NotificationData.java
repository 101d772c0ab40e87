/*
 * Models one notification with ids, a type, title, message, a date string, a url, an embed value
 * and a Date. Fields other than id, idPush and tipo start at defaults and change only through
 * setters. The only derived value is isClicou, which reads the integer clicou as a flag.
 */
package data;

import java.util.Date;

public class NotificationData {

    private static final String TAG = "NotificationData";

    private int id = -1;
    private int idPush = -1;
    private int tipo = -1;
    /**
     * clicou and visualizou have no initializer, so they start at 0, which isClicou reports as
     * false.
     */
    private int clicou;
    private int visualizou;
    private int v = -1;
    private String titulo = "";
    private String msg = "";
    private String data = "";
    private String url = "";
    private int embed = -1;
    /**
     * dt is set to the moment the object is built and is independent of the data string; setDt
     * replaces it.
     */
    private Date dt = new Date();

    /**
     * The constructor sets only the three ids; everything else keeps its field default, such as -1
     * for v and embed and empty strings for the text fields.
     */
    public NotificationData(int id, int idPush, int tipo) {
        this.id = id;
        this.idPush = idPush;
        this.tipo = tipo;
    }

    public int getClicou() {
        return clicou;
    }

    public String getData() {
        return data;
    }

    public Date getDt() {
        return dt;
    }

    public int getEmbed() {
        return embed;
    }

    public int getId() {
        return id;
    }

    public int getIdPush() {
        return idPush;
    }

    public String getMsg() {
        return msg;
    }

    public int getTipo() {
        return tipo;
    }

    public String getTitulo() {
        return titulo;
    }

    public String getUrl() {
        return url;
    }

    public int getV() {
        return v;
    }

    public int getVisualizou() {
        return visualizou;
    }

    /**
     * True only when clicou is exactly 1; values such as 0, 2 or -1 all give false.
     */
    public boolean isClicou() {
        return clicou == 1;
    }

    public void setClicou(int clicou) {
        this.clicou = clicou;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDt(Date dt) {
        this.dt = dt;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIdPush(int idPush) {
        this.idPush = idPush;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTipo(int tipo) {
        this.tipo = tipo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public void setV(int v) {
        this.v = v;
    }

    public void setVisualizou(int visualizou) {
        this.visualizou = visualizou;
    }
}
