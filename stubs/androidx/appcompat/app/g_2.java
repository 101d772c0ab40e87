// Stands in for androidx.appcompat.app.AlertDialog.Builder under its shrunk name g_2: the shrunk members the
// code calls (a = the builder's parameters, a(int) = setMessage, b = setNegativeButton, c = setPositiveButton,
// d = setTitle, e = show); the real AlertDialog.Builder builds and shows the dialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class g_2 extends AlertDialog.Builder {
    /** The parameters the code sets directly on the builder. */
    public static final class Params {
        public CharSequence f;
        public boolean m = true;
        public CharSequence[] q;
        public DialogInterface.OnClickListener s;
    }

    public final Params a = new Params();

    public g_2(Context context) {
        super(context);
    }

    public g_2(Context context, int themeResId) {
        super(context, themeResId);
    }

    public g_2 a(int messageId) {
        setMessage(messageId);
        return this;
    }

    public g_2 b(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public g_2 c(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public g_2 d(int titleId) {
        setTitle(titleId);
        return this;
    }

    public AlertDialog e() {
        AlertDialog dialog = create();
        dialog.show();
        return dialog;
    }

    @Override
    public AlertDialog create() {
        if (a.f != null) {
            setMessage(a.f);
        }
        if (a.q != null) {
            setItems(a.q, a.s);
        }
        setCancelable(a.m);
        return super.create();
    }
}
