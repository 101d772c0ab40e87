package adapter;

/**
 * The quiz categories list (shown by app.adapter.MultiTypeAdapter); holds the callback its rows
 * report to.
 */
public final class AdapterQuizCategoria {

    public interface Listener {
        /** A category row was tapped; the row's category fields and its place in the list. */
        void onCategorySelected(int id, String title, String description, String quantity, String imageUrl, String img,
                int position, boolean isLast, boolean fullScreen);

        /** The list's last row was bound. */
        void onLoadMore();
    }
}
