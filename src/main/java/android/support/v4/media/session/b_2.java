package android.support.v4.media.session;

import android.os.SystemClock;

import androidx.compose.ui.input.pointer.PointerInputChange;

import app.velocity.VelocityTracker;

import br.talvoria.flamengo.MainActivity;

import com.garrevio.commons.http.HeaderBuilder;

import kotlin.reflect.jvm.internal.impl.metadata.deserialization.NameResolver;
import kotlin.reflect.jvm.internal.impl.name.ClassId;
import kotlin.reflect.jvm.internal.impl.name.Name;
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.NameResolverUtilKt;

/**
 * Three helpers under the shrinker's one name. g builds the X-Smapikey value of the Retrofit
 * requests: the business and tenant ids are -1, which leaves them out of the key (as the app's
 * plain requests do), and the token is the stored sign-in token. v is the class id a name
 * resolver holds at an index, z the name it holds there. f adds a pointer change's position to a velocity tracker, timed
 * when it is added.
 */
public final class b_2 {
    private b_2() {
    }

    public static String g(HeaderBuilder headerBuilder) {
        String token = MainActivity.prefs.getString("prts:token:11FsERC$*sdaQ!2", "");
        return headerBuilder.buildHeader(-1, -1, token == null ? "" : token);
    }

    public static ClassId v(NameResolver nameResolver, int index) {
        return NameResolverUtilKt.getClassId(nameResolver, index);
    }

    public static Name z(NameResolver nameResolver, int index) {
        return NameResolverUtilKt.getName(nameResolver, index);
    }

    public static void f(VelocityTracker tracker, PointerInputChange change) {
        tracker.addPosition(SystemClock.uptimeMillis(), change.getPosition());
    }
}
