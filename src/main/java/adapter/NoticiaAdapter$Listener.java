package adapter;

/**
 * Callback of the news list (app.feed.NewsAdapter): its last row was bound.
 */
public interface NoticiaAdapter$Listener {
    void onLoadMore();
}
