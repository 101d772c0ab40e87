package features.cashback.data;

/**
 * One store of the cashback list, as the server sends it in "items": its id, its name, a line under
 * it and the balance the user holds there (negative when spent). Strings start empty.
 */
public class CashbackItem {
    int id;
    String title = "";
    String subtitle = "";
    double balance;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public double getBalance() {
        return balance;
    }
}
