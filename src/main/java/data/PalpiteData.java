/*
 * Holds one prediction round for a match: round, two clubs and two teams with images, expiry and
 * extra text, goal and penalty strings, match date and time, coin values, championship, hit count,
 * a sponsor list and a list of PalpitePerguntaData questions. Each accessor stores or returns its
 * field with no conversion, and both lists are passed by reference.
 */
package data;

import java.util.ArrayList;
import java.util.List;

public class PalpiteData {
    private int id;
    private String img;
    private String rodada;
    /**
     * clube1/clube2 with imgClube1/imgClube2 and time1/time2 with time1img/time2img are separate
     * pairs with their own accessors; nothing here keeps them in step.
     */
    private String clube1;
    private String clube2;
    private String imgClube1;
    private String imgClube2;
    private String time1;
    private String time2;
    private String time1img;
    private String time2img;
    private String expire;
    private String more;
    /**
     * Goals and penalties are strings and are never parsed, so any text or null passes through
     * unchanged.
     */
    private String golsClube1;
    private String golsClube2;
    private String penC1;
    private String penC2;
    private String dataHoraJogo;
    /**
     * coins is an int defaulting to 0, while moedas is a separate string; the class does not
     * derive one from the other.
     */
    private int coins;
    private String moedas;

    private String campeonato;
    private String acertos;

    /**
     * sponsor starts as an empty list and has no setter, so it is never null; callers fill it
     * through the list that getSponsor returns.
     */
    private ArrayList<SponsorData> sponsor = new ArrayList<>();
    /**
     * No initializer, so getPerguntas returns null until setPerguntas is called.
     */
    private List<PalpitePerguntaData> perguntas;

    public String getAcertos() {
        return acertos;
    }

    public String getCampeonato() {
        return campeonato;
    }

    public String getClube1() {
        return clube1;
    }

    public String getClube2() {
        return clube2;
    }

    public String getExpire() {
        return expire;
    }

    public String getGolsClube1() {
        return golsClube1;
    }

    public String getGolsClube2() {
        return golsClube2;
    }

    public String getImg() {
        return img;
    }

    public String getMore() {
        return more;
    }

    public String getTime1() {
        return time1;
    }

    public String getTime1img() {
        return time1img;
    }

    public String getTime2() {
        return time2;
    }

    public String getTime2img() {
        return time2img;
    }

    public List<PalpitePerguntaData> getPerguntas() {
        return perguntas;
    }

    public int getId() {
        return id;
    }

    public String getImgClube1() {
        return imgClube1;
    }

    public String getImgClube2() {
        return imgClube2;
    }

    public String getRodada() {
        return rodada;
    }

    public String getPenC1() {
        return penC1;
    }

    public String getPenC2() {
        return penC2;
    }

    public String getDataHoraJogo() {
        return dataHoraJogo;
    }

    public int getCoins() {
        return coins;
    }

    public String getMoedas() {
        return moedas;
    }

    /**
     * Returns the live list, not a copy, so changes made by the caller are kept in this object.
     */
    public ArrayList<SponsorData> getSponsor() {
        return sponsor;
    }

    public void setAcertos(String acertos) {
        this.acertos = acertos;
    }

    public void setCampeonato(String campeonato) {
        this.campeonato = campeonato;
    }

    public void setClube1(String clube1) {
        this.clube1 = clube1;
    }

    public void setClube2(String clube2) {
        this.clube2 = clube2;
    }

    public void setExpire(String expire) {
        this.expire = expire;
    }

    public void setGolsClube1(String golsClube1) {
        this.golsClube1 = golsClube1;
    }

    public void setGolsClube2(String golsClube2) {
        this.golsClube2 = golsClube2;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMore(String more) {
        this.more = more;
    }

    public void setTime1(String time1) {
        this.time1 = time1;
    }

    public void setTime1img(String time1img) {
        this.time1img = time1img;
    }

    public void setTime2(String time2) {
        this.time2 = time2;
    }

    public void setTime2img(String time2img) {
        this.time2img = time2img;
    }

    public void setPerguntas(List<PalpitePerguntaData> perguntas) {
        this.perguntas = perguntas;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgClube1(String imgClube1) {
        this.imgClube1 = imgClube1;
    }

    public void setImgClube2(String imgClube2) {
        this.imgClube2 = imgClube2;
    }

    public void setRodada(String rodada) {
        this.rodada = rodada;
    }

    public void setPenC1(String penC1) {
        this.penC1 = penC1;
    }

    public void setPenC2(String penC2) {
        this.penC2 = penC2;
    }

    public void setDataHoraJogo(String dataHoraJogo) {
        this.dataHoraJogo = dataHoraJogo;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setMoedas(String moedas) {
        this.moedas = moedas;
    }
}
