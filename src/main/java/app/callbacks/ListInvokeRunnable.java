/*
 * Runnable that calls the stored two-argument function with request code 101 and the stored list;
 * mode 0 and every other mode take this same path.
 */
package app.callbacks;

import br.talvoria.flamengo.StartMenuActivity;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ListInvokeRunnable implements Runnable {
    public final int mode;
    public final Function2 function;
    /**
     * Passed unchanged as the function's second argument.
     */
    public final List items;

    public ListInvokeRunnable(Function2 function, List list, int mode) {
        this.mode = mode;
        this.function = function;
        this.items = list;
    }

    @Override
    public final void run() {
        Object obj = this.items;
        Function2 function2 = this.function;
        switch (mode) {
            case 0:
            default:
                int i = StartMenuActivity.DEFAULT_FLAG;
                function2.invoke(Integer.valueOf(101), (List) obj);
                return;
        }
    }
}
