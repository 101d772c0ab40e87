/*
 * Groups a list of VideosData under a category label; videos stays null until setVideos is called.
 */
package data;

import java.util.ArrayList;

public class VideoData
{
	private ArrayList<VideosData> videos;
	private String categoria = "";

	public String getCategoria() {
		return categoria;
	}

	public ArrayList<VideosData> getVideos() {
		return videos;
	}

	public void setCategoria(String categoria) {
		this.categoria = categoria;
	}

	public void setVideos(ArrayList<VideosData> videos) {
		this.videos = videos;
	}
}
