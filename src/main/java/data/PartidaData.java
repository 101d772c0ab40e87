/*
 * Holds one match listing: id, date and time, header, title, description, round, genero, two sides
 * each with a club value, display name, color, image, goals and penalties, plus stadium, a
 * purchase link, a transmission id, a hide marker, a channel list, a check-in flag and a games
 * flag. Accessors store or return their fields; isPermiteCheckIn is the one derived value.
 * toString leaves out channels, clubeNome1, clubeNome2, hide, permiteCheckIn and isGames.
 */
package data;

import java.util.ArrayList;

public class PartidaData {
    /**
     * Starts as an empty list, so getChannels is non-null unless setChannels is passed null.
     */
    private ArrayList<String> channels = new ArrayList<>();
    private int id;
    private String dataHora;
    private String header;
    private String title;
    private String desc;
    private String rodada;
    private String genero;
    /**
     * clube1 and clubeNome1, and likewise the side 2 pair, are separate strings with separate
     * setters; nothing here derives one from the other.
     */
    private String clube1;
    private String cor1;
    private String clubeImg1;
    /**
     * Goals and penalties are kept as strings, so they are not parsed or validated here.
     */
    private String golsClube1;
    private String penC1;
    private String cor2;
    private String clube2;
    private String clubeImg2;
    private String golsClube2;
    private String penC2;
    private String estadio;
    private String linkCompra;
    private String idTransmissao;
    private String clubeNome1;
    private String clubeNome2;
    private String hide;
    /**
     * An int defaulting to 0; isPermiteCheckIn returns true only when it equals 1, so 2 or -1 both
     * count as not allowed.
     */
    private int permiteCheckIn = 0;
    /**
     * Starts true, so a fresh object reports isGames() as true until setGames(false) is called.
     */
    private boolean isGames = true;

    public ArrayList<String> getChannels() {
        return channels;
    }

    public String getClube1() {
        return clube1;
    }

    public String getClube2() {
        return clube2;
    }

    public String getClubeNome1() {
        return clubeNome1;
    }

    public String getClubeNome2() {
        return clubeNome2;
    }

    public String getClubeImg1() {
        return clubeImg1;
    }

    public String getClubeImg2() {
        return clubeImg2;
    }

    public String getCor1() {
        return cor1;
    }

    public String getCor2() {
        return cor2;
    }

    public String getDataHora() {
        return dataHora;
    }

    public String getDesc() {
        return desc;
    }

    public String getGolsClube1() {
        return golsClube1;
    }

    public String getGolsClube2() {
        return golsClube2;
    }

    public String getHeader() {
        return header;
    }

    public String getHide() {
        return hide;
    }

    public int getId() {
        return id;
    }

    public String getPenC1() {
        return penC1;
    }

    public String getPenC2() {
        return penC2;
    }

    public String getRodada() {
        return rodada;
    }

    public String getTitle() {
        return title;
    }

    public String getEstadio() {
        return estadio;
    }

    public String getLinkCompra() {
        return linkCompra;
    }

    public String getIdTransmissao() {
        return idTransmissao;
    }

    public String getGenero() {
        return genero;
    }

    /**
     * Returns the raw int, while isPermiteCheckIn turns it into a boolean.
     */
    public int getPermiteCheckIn() {
        return permiteCheckIn;
    }

    public boolean isGames() {
        return isGames;
    }

    public boolean isPermiteCheckIn() {
        return permiteCheckIn == 1;
    }

    /**
     * Stores the given list itself, so later changes to that list show through getChannels.
     */
    public void setChannels(ArrayList<String> links) {
        this.channels = links;
    }

    public void setClube1(String clube1) {
        this.clube1 = clube1;
    }

    public void setClube2(String clube2) {
        this.clube2 = clube2;
    }

    public void setClubeImg1(String clubeImg1) {
        this.clubeImg1 = clubeImg1;
    }

    public void setClubeImg2(String clubeImg2) {
        this.clubeImg2 = clubeImg2;
    }

    public void setCor1(String cor1) {
        this.cor1 = cor1;
    }

    public void setCor2(String cor2) {
        this.cor2 = cor2;
    }

    public void setDataHora(String dataHora) {
        this.dataHora = dataHora;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setGolsClube1(String golsClube1) {
        this.golsClube1 = golsClube1;
    }

    public void setGolsClube2(String golsClube2) {
        this.golsClube2 = golsClube2;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setHide(String hide) {
        this.hide = hide;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPenC1(String penC1) {
        this.penC1 = penC1;
    }

    public void setPenC2(String penC2) {
        this.penC2 = penC2;
    }

    public void setRodada(String rodada) {
        this.rodada = rodada;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setEstadio(String estadio) {
        this.estadio = estadio;
    }

    public void setLinkCompra(String linkCompra) {
        this.linkCompra = linkCompra;
    }

    public void setIdTransmissao(String idTransmissao) {
        this.idTransmissao = idTransmissao;
    }

    public void setGenero(String genero) {
        this.genero = genero;
    }

    public void setPermiteCheckIn(int permiteCheckIn) {
        this.permiteCheckIn = permiteCheckIn;
    }

    public void setGames(boolean games) {
        isGames = games;
    }

    @Override
    public String toString() {
        // Built by string concatenation; a null field prints as null, text fields are wrapped in
        // single quotes and id is not, so a null title appears as title='null'.
        return "PartidaData{" +
                "id=" + id +
                ", dataHora='" + dataHora + '\'' +
                ", header='" + header + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", rodada='" + rodada + '\'' +
                ", genero='" + genero + '\'' +
                ", clube1='" + clube1 + '\'' +
                ", cor1='" + cor1 + '\'' +
                ", clubeImg1='" + clubeImg1 + '\'' +
                ", golsClube1='" + golsClube1 + '\'' +
                ", penC1='" + penC1 + '\'' +
                ", cor2='" + cor2 + '\'' +
                ", clube2='" + clube2 + '\'' +
                ", clubeImg2='" + clubeImg2 + '\'' +
                ", golsClube2='" + golsClube2 + '\'' +
                ", penC2='" + penC2 + '\'' +
                ", estadio='" + estadio + '\'' +
                ", linkCompra='" + linkCompra + '\'' +
                ", idTransmissao='" + idTransmissao + '\'' +
                '}';
    }
}
