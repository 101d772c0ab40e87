/*
 * Callback that reports either the loaded grupos list or a failure message.
 */
package repository.games;

import java.util.List;

public interface ResearchRepository$IAsyncOperationGetGruposPesquisas {
        void onGruposLoaded(List grupos);

        void onFailure2(String msg);
}
