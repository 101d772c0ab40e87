/*
 * Pairs a title, empty by default, with a NavData nav that stays null until setNav is called.
 */
package data;

public class OptInReturnCTA {
    private String title = "";
    private NavData nav = null;

    public NavData getNav() {
        return nav;
    }

    public String getTitle() {
        return title;
    }

    public void setNav(NavData nav) {
        this.nav = nav;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
