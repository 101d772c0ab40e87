package adapter;

import data.EsportesData;

/**
 * The sports tabs (shown by androidx.media3.ui.ClubsListAdapter); holds the callback they report to.
 */
public final class EsportesAdapter {

    /** Told which sport became the selected one. */
    public interface Listener {
        void onSportSelected(EsportesData sport);
    }
}
