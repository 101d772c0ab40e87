/*
 * Holds one video entry for a home listing. It has the same shape as VideosData, but the category
 * is stored as text in cat and there is an extra titleCat label. getCategoria and setCategoria
 * read and write cat. Only cat, categorias, isLast, limit, margin, premium and titleCat have
 * setters. id, margin and limit start at -1, and categorias starts at null.
 */
package data;

import java.util.ArrayList;

public class VideosHomeData
{
    private int id = -1;
	private int std = 0;
	private int destaque = 0;
    private int margin = -1;
    private int limit = -1;
	private String titulo = "";
	private String img = "";
    private String embed = "";
	private String cat = "";
	private String dataHora = "";
	private String dataHoraF = "";
	private String duration = "";
    /**
     * Does not depend on std; isPremium reads only this boolean, which is set through setPremium.
     */
    private boolean premium = false;
    private boolean isLast = false;
	private String titleCat = "";
    private ArrayList<CategoriasVideosData> categorias;

	public String getCategoria() {
		return cat;
	}

	public ArrayList<CategoriasVideosData> getCategorias() {
		return categorias;
	}

	public String getDataHora() {
		return dataHora;
	}

	public String getDataHoraF() {
		return dataHoraF;
	}

	public String getDuration() {
		return duration;
	}

	public String getEmbed() {
		return embed;
	}

	public int getId()
	{
		return id;
	}

	public String getImg() {
		return img;
	}

	public int getLimit() {
		return limit;
	}

	public int getMargin() {
		return margin;
	}

	public String getTitleCat() {
		return titleCat;
	}

	public String getTitulo() {
		return titulo;
	}

	/**
	 * True only when destaque is exactly 1; isStd applies the same rule to std.
	 */
	public boolean isDestaque() {
		return destaque == 1;
	}

	public boolean isLast() {
		return isLast;
	}

	public boolean isPremium() {
		return premium;
	}

	public boolean isStd() {
		return std == 1;
	}

	public void setCategoria(String cat) {
		this.cat = cat;
	}

	public void setCategorias(ArrayList<CategoriasVideosData> categorias) {
		this.categorias = categorias;
	}

	public void setLast(boolean isLast) {
		this.isLast = isLast;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setMargin(int margin) {
		this.margin = margin;
	}

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

	public void setTitleCat(String titleCat) {
		this.titleCat = titleCat;
	}
}
