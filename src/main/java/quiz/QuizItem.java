package quiz;

/**
 * The quiz the quiz tab shows on its own: its texts, the answers count text ("4/10"), the page it
 * came from, whether the user already answered it and whether it opens full screen.
 */
public final class QuizItem {
    public final int id;
    public final String title;
    public final String description;
    public final String quantity;
    public final String answers;
    public final String image;
    public final int page;
    public final boolean answered;
    public final boolean fullScreen;

    public QuizItem(int id, String title, String description, String quantity, String answers, String image,
            int page, boolean answered, boolean fullScreen) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.quantity = quantity;
        this.answers = answers;
        this.image = image;
        this.page = page;
        this.answered = answered;
        this.fullScreen = fullScreen;
    }
}
