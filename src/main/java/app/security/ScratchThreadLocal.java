/*
 * Supplies a per-thread scratch object whose type is fixed by the kind given at construction: JCE
 * ciphers in several AES modes, random generators, an object built from the thread's Choreographer
 * and Looper, path objects, small buffers or a string builder. Each thread builds its own instance
 * on its first get, so the instances need no locking and are never shared between threads.
 */
package app.security;

import app.crypto.EngineFactory;

import app.util.ResultUtils;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.compose.ui.platform.Z_2;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Random;

public final class ScratchThreadLocal extends ThreadLocal {

    public final int kind;

    public ScratchThreadLocal(int i) {
        this.kind = i;
    }

    @Override
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                // Cipher lookup failures become IllegalStateException, so get() throws unchecked
                // when the provider lacks the transformation.
                try {
                    return EngineFactory.CIPHER.getInstance("AES/GCM/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 1:
                try {
                    return EngineFactory.CIPHER.getInstance("AES/GCM-SIV/NoPadding");
                } catch (GeneralSecurityException e2) {
                    throw new IllegalStateException(e2);
                }
            case 2:
                return 0L;
            case 3:
                try {
                    return EngineFactory.CIPHER.getInstance("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e3) {
                    throw new IllegalStateException(e3);
                }
            case 4:
                try {
                    return EngineFactory.CIPHER.getInstance("AES/ECB/NOPADDING");
                } catch (GeneralSecurityException e4) {
                    throw new IllegalStateException(e4);
                }
            case 5:
                try {
                    return EngineFactory.CIPHER.getInstance("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e5) {
                    throw new IllegalStateException(e5);
                }
            case 6:
                // Drawing one value makes the generator seed itself here rather than on a caller's
                // first use.
                SecureRandom secureRandom = new SecureRandom();
                secureRandom.nextLong();
                return secureRandom;
            case 7:
                return new Random();
            case 8:
                Object mainHolder = Z_2.x;
                Choreographer instance = Choreographer.getInstance();
                Looper myLooper = Looper.myLooper();
                // Kind 8 works only on a thread that has a Looper; on any other thread get()
                // throws.
                if (myLooper != null) {
                    Handler handler = ResultUtils.createAsyncHandler(myLooper);
                    Z_2 dispatcher = new Z_2(instance, handler);
                    return dispatcher.plus(dispatcher.t);
                }
                throw new IllegalStateException("no Looper on this thread".toString());
            case 9:
                return new PathMeasure();
            case 10:
                return new Path();
            // Kinds 10 and 11 are separate ThreadLocal instances, so one thread can hold two
            // distinct Path objects at once.
            case 11:
                return new Path();
            case 12:
                return new float[4];
            case 13:
                return Boolean.FALSE;
            case 14:
                // This builder starts with a fixed prefix. Any kind outside 0 to 14, negatives
                // included, gets an empty builder.
                return new StringBuilder("Picasso-");
            default:
                return new StringBuilder();
        }
    }
}
