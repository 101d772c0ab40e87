/*
 * Callback that reports the loaded pesquisas as a list, or a failure message.
 */
package repository.games;

import java.util.List;

public interface ResearchRepository$IAsyncOperationGetPesquisasGrupo {
        void onPesquisasLoaded(List pesquisas);
        void onFailure(String msg);
}
