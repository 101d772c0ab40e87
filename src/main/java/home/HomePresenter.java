package home;

import adapter.HomeAdapter$OnPage;

/**
 * The home feed's presenter as the feed adapter holds it: told which page to load next.
 */
public interface HomePresenter extends HomeAdapter$OnPage {
}
