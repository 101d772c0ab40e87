/*
 * Describes one playlist track with id, title, date and time, audio and image references, duration
 * and lyrics, all as plain fields with getters and setters.
 */
package data;

public class PlaylistItemData {
    private int id;
    private String titulo;
    private String dataHora;
    private String audio;
    private String img;
    /**
     * duracao is a string, so no duration is parsed or checked here.
     */
    private String duracao;
    private String lyrics;

    /**
     * The explicit no-argument constructor leaves every string null and id at 0.
     */
    public PlaylistItemData() {
    }

    public String getAudio() {
        return audio;
    }

    public String getDataHora() {
        return dataHora;
    }

    public String getDuracao() {
        return duracao;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLyrics() {
        return lyrics;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setDataHora(String dataHora) {
        this.dataHora = dataHora;
    }

    public void setDuracao(String duracao) {
        this.duracao = duracao;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    @Override
    public String toString() {
        // Prints every field, so with long lyrics the output is as long as the lyrics text; a null
        // string field appears as 'null' inside the quotes.
        return "PlaylistItemData{" +
                "id=" + id +
                ", titulo='" + titulo + '\'' +
                ", dataHora='" + dataHora + '\'' +
                ", audio='" + audio + '\'' +
                ", img='" + img + '\'' +
                ", duracao='" + duracao + '\'' +
                ", lyrics='" + lyrics + '\'' +
                '}';
    }
}
