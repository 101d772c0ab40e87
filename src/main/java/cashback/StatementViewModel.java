/*
 * Holds three state fields, items, loading and secret, each built with the no-argument y_2
 * constructor.
 */
package cashback;

import androidx.lifecycle.O_2;
import androidx.lifecycle.y_2;

public final class StatementViewModel extends O_2 
{
    public final y_2 items;
    public final y_2 loading;
    public final y_2 secret;

    public StatementViewModel() {
        items = new y_2();

        loading = new y_2();

        secret = new y_2();
    }
}
