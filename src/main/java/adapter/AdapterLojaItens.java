package adapter;

import data.ProdutoData;

/**
 * The store's product list (shown by app.adapter.ItemAdapter/MultiTypeAdapter); holds the
 * callback its rows report to.
 */
public final class AdapterLojaItens {

    /** Told which product was tapped. */
    public interface Listener {
        void onProductClick(ProdutoData produto);
    }
}
