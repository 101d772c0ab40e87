/*
 * Read-only sponsor details: ids plus a call-to-action with colours, link, embed and display
 * settings. Every field has a non-null default.
 */
package data;

import java.util.ArrayList;

public class SponsorInfoData {

    private int t = -1, id = -1, v = -1;

    private String cta = "", ctaBGColor = "", ctaFontColor = "", embed = "", color = "", link = "", mode = "", ratio = "", opacity = "";

    /**
     * Starts empty, so the image getters return a list rather than null. getImagens and getImages
     * both return this same mutable list, so a change made through one shows in the other.
     */
    private ArrayList<String> images = new ArrayList<>();

    /**
     * The no-argument constructor adds nothing beyond the field initialisers.
     */
    public SponsorInfoData() {

    }

    public String getColor() {
        return color;
    }

    public String getCta() {
        return cta;
    }

    public String getCtaBGColor() {
        return ctaBGColor;
    }

    public String getCtaFontColor() {
        return ctaFontColor;
    }

    public int getId() {
        return id;
    }

    public String getEmbed() {
        return embed;
    }

    public ArrayList<String> getImagens() {
        return images;
    }

    public ArrayList<String> getImages() {
        return images;
    }

    public String getLink() {
        return link;
    }

    public String getMode() {
        return mode;
    }

    public String getOpacity() {
        return opacity;
    }

    public String getRatio() {
        return ratio;
    }

    public int getT() {
        return t;
    }

    public int getV() {
        return v;
    }
}
