/*
 * ElencoRepository callback with separate methods for an ErrorResult and a loaded ElencoResult.
 */
package repository.elenco;

import results.ErrorResult;
import elenco.ElencoResult;

public interface ElencoRepository$AsyncResponse {
        void onError(ErrorResult errorResult);
        void onElencoLoaded(ElencoResult userResult);
    }
