package adapter;

/**
 * The ranking list (shown by app.cashback.ui.MultiViewAdapter); holds the callback its rows report
 * to.
 */
public final class AdapterRankItem {

    public interface Listener {
        /** The list's last row was bound. */
        void onLoadMore();
    }
}
