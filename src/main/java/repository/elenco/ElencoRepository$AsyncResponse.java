package repository.elenco;

import results.ErrorResult;
import elencodata.ElencoResult;

/**
 * Callback for roster loads, with separate error and update paths.
 */
public interface ElencoRepository$AsyncResponse {
        /**
         * Despite its name, this receives only an ErrorResult.
         */
        void onElencoLoaded(ErrorResult errorResult);
        void onElencoUpdated(ElencoResult userResult);
    }
