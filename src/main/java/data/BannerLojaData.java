package data;

import java.util.ArrayList;

/**
 * A store or sponsor banner of the home feed. mode 1 shows one image, mode 2 a carousel of images;
 * ratio 1 shows the image edge to edge. t >= 0 opens the app screen t (with v), otherwise embed
 * tells how link opens ("1" inside the app, "3" a link handled by the app, else the browser).
 * Texts start empty so that an absent colour or background is simply skipped.
 */
public class BannerLojaData {
    private int id;
    private int mode;
    private int ratio;
    private ArrayList<String> images = new ArrayList<>();
    private String tittle = "";
    private String color = "";
    private String cor = "";
    private String bg = "";
    private String img = "";
    private int t = -1;
    private String v;
    private String url;
    private String embed;
    private String link;

    public int getId() {
        return id;
    }

    public int getMode() {
        return mode;
    }

    public int getRatio() {
        return ratio;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getTittle() {
        return tittle;
    }

    public String getColor() {
        return color;
    }

    public String getCor() {
        return cor;
    }

    public String getBg() {
        return bg;
    }

    public String getImg() {
        return img;
    }

    public int getT() {
        return t;
    }

    public String getV() {
        return v;
    }

    public String getUrl() {
        return url;
    }

    public String getEmbed() {
        return embed;
    }

    public String getLink() {
        return link;
    }
}
