package adapter;

import data.PalpiteData;

/**
 * The predictions list (shown by app.adapter.ItemAdapter/MultiTypeAdapter); holds the callback its
 * rows report to.
 */
public final class AdapterPalpitesList {

    public interface Listener {
        /** A prediction row was tapped. */
        void onPalpiteClick(PalpiteData palpite);

        /** The list's last row was bound. */
        void onItemShown();
    }
}
