/*
 * Callback for the loaded video categorias as an ArrayList, or a failure message.
 */
package repository.videos;

import java.util.ArrayList;

public interface CategoriaVideoRepository$AsyncResponse {
        void onCategoriesLoaded(ArrayList categorias);
        void onFailure(String message);
    }
