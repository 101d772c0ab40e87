/*
 * Holds a server entry: an id, a text prefix and a selected flag kept as an int. It has getters,
 * setters and a toString for logging.
 */
package data;

public class ServerData {
    /**
     * selected starts at 0 explicitly, which matches Java's default.
     */
    private int id, selected=0;
    private String prefix;

    public int getId() {
        return id;
    }

    public String getPrefix() {
        return prefix;
    }

    public int getSelected() {
        return selected;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        return "ServerData{" +
                "id=" + id +
                ", prefix='" + prefix + '\'' +
                ", selected=" + selected +
                '}';
    }
}
