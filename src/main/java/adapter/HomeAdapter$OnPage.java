package adapter;

/**
 * Callback of the home list (app.feed.HomeAdapter): the next page of items is wanted.
 */
public interface HomeAdapter$OnPage {
    void onPageSelected(int page);
}
