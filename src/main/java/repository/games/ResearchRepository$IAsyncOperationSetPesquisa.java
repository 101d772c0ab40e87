/*
 * Callback that reports a saved pesquisa with its grupoId and respostas, or a failure.
 */
package repository.games;

import java.util.List;

public interface ResearchRepository$IAsyncOperationSetPesquisa {
        void onPesquisaSaved(int grupoId, List respostas);
        void onFailure(String msg);
}
