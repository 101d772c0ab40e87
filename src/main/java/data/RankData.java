package data;

/**
 * One row of a ranking: the user's id, photo, name, place, points, subtitle (may be null) and
 * whether the user is a member.
 */
public class RankData {
    private String id;
    private String img;
    private String nome;
    private int rank;
    private int score;
    private String subtitle;
    private boolean socioTorcedor;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getNome() {
        return nome;
    }

    public int getRank() {
        return rank;
    }

    public int getScore() {
        return score;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public boolean isSocioTorcedor() {
        return socioTorcedor;
    }
}
