package adapter;

/**
 * Asked for the home list's next page once the list is scrolled near its end.
 */
public interface HomeAdapter$OnPage {

    void onPageSelected(int position);

}
