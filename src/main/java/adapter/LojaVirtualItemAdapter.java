package adapter;

import data.ProdutoFData;

/**
 * The virtual store's items (shown by app.adapter.ItemAdapter); holds the callback its rows report
 * to.
 */
public final class LojaVirtualItemAdapter {

    /** Told which product was tapped. */
    public interface Listener {
        void onProductClick(ProdutoFData produto);
    }
}
