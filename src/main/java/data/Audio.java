package data;

/**
 * One entry of the audio playlist that MainActivity keeps and the media service plays: data is
 * the audio's URL, album the line shown under the title (the publication date).
 */
public class Audio {
    private int id;
    private String data;
    private String artist;
    private String title;
    private String album;

    public Audio(int id, String data, String artist, String title, String album) {
        this.id = id;
        this.data = data;
        this.artist = artist;
        this.title = title;
        this.album = album;
    }

    public int getId() {
        return id;
    }

    public String getData() {
        return data;
    }

    public String getArtist() {
        return artist;
    }

    public String getTitle() {
        return title;
    }

    public String getAlbum() {
        return album;
    }
}
