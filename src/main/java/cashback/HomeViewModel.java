/*
 * Holds the two state fields HomeCallback writes: result from a type 0 answer, errorMessage
 * otherwise.
 */
package cashback;

import androidx.lifecycle.O_2;
import androidx.lifecycle.y_2;

public final class HomeViewModel extends O_2 {
     public final y_2 result; // Resultado
     public final y_2 errorMessage; // Mensagem de erro

    public HomeViewModel() {
        errorMessage = new y_2(null);
        result = new y_2();
    }
}
