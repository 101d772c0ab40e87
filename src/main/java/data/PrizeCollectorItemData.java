/*
 * Describes one collectible prize item: id, image, a release string and three integer counters,
 * coins, block and owned, all defaulting to 0.
 */
package data;

public class PrizeCollectorItemData {
    private int id;
    private String img;
    private String release;
    private int coins = 0;
    /**
     * block and owned are ints, not booleans, and nothing in this class interprets their values.
     */
    private int block = 0;
    private int owned = 0;

    public int getBlock() {
        return block;
    }

    public int getCoins() {
        return coins;
    }

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public int getOwned() {
        return owned;
    }

    public String getRelease() {
        return release;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public void setCoins(int coins) {
        this.coins = coins;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setOwned(int owned) {
        this.owned = owned;
    }

    public void setRelease(String release) {
        this.release = release;
    }

    @Override
    public String toString() {
        // Labels the coins field as coin in the output, so a text search for coins= will not match
        // this string.
        return "PrizeCollectorItemData{" +
                "id=" + id +
                ", img='" + img + '\'' +
                ", release='" + release + '\'' +
                ", coin=" + coins +
                ", block=" + block +
                ", owned=" + owned +
                '}';
    }
}
