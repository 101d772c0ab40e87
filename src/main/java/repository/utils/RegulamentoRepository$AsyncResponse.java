/*
 * Callback for a loaded regulamento BadgeModel, loaded partidas, or a failure message.
 */
package repository.utils;

import java.util.ArrayList;

import badges.BadgeModel;

public interface RegulamentoRepository$AsyncResponse {
        void onRegulamentoLoaded(BadgeModel badgeModel);
        void onLastGamesLoaded(ArrayList partidas);
        void onFailure(String message);
    }
