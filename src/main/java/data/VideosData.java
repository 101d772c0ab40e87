/*
 * Holds one video entry with listing values, flags and an optional category list. Only categoria,
 * categorias, isLast, limit, margin and premium can be set here, and the other fields have getters
 * only. id, cat, margin and limit start at -1, and categorias starts at null.
 */
package data;

import java.util.ArrayList;

public class VideosData
{
    private int id = -1;
	private int std = 0;
	private int destaque = 0;
	private int cat = -1;
    private int margin = -1;
    private int limit = -1;
	private String titulo = "";
	private String img = "";
    private String embed = "";
	private String categoria = "";
	private String dataHora = "";
	private String dataHoraF = "";
	private String duration = "";
    /**
     * premium is a separate boolean with its own setter and does not depend on std, which only
     * isStd reads.
     */
    private boolean premium = false;
    private boolean isLast = false;
    private ArrayList<CategoriasVideosData> categorias;

	public int getCat() {
		return cat;
	}

	public String getCategoria() {
		return categoria;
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

	public String getTitulo() {
		return titulo;
	}

	/**
	 * destaque and std are ints read as flags: true only when the value is exactly 1, so 2 or -1
	 * read as false.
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

	public void setCategoria(String categoria) {
		this.categoria = categoria;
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
}
