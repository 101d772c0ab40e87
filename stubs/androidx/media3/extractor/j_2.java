// Stand-in for the class the shrinker merged under the name androidx.media3.extractor.j_2: a holder
// of two values, a and b, that screens fill with their views (a tab strip and its pager, a button
// and its bottom bar), and the messenger of a bound cloud-messaging service (gms' IMessengerCompat: a holds the
// Messenger made from the service's binder).
package androidx.media3.extractor;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

public final class j_2 {
    public Object a;
    public Object b;

    public j_2() {
    }

    public j_2(IBinder binder) throws RemoteException {
        if (binder == null) throw new RemoteException("Invalid interface descriptor: null");
        this.a = new Messenger(binder);
    }

    public j_2(Object a, Object b, boolean unused) {
        this.a = a;
        this.b = b;
    }
}
