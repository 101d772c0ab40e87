package features.cashback.data;

/**
 * One entry of the cashback help: a question and its answer, as the server's "groups" list gives
 * them. Strings start empty, so the getters return non-null values for missing fields.
 */
public class CashbackHelpGroup {
    String title = "";
    String text = "";

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
