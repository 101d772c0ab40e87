/*
 * Groups static helpers on the companion of an abstract future resolver: FIPS checks gated on
 * DebugFlags.fipsRequired, mappings from small integer codes to booleans or layout-state names,
 * hash mixing, and concatenation helpers built on StringBuilder. The helpers share no state; the
 * only outside state they read is DebugFlags. u fills the caller's builder and then never returns
 * normally.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.lifecycle.viewmodel.CreationExtras as b_2
import android.app.Activity
import android.util.Log
import androidx.compose.ui.text.J_2
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.FragmentActivity as L_2
import androidx.lifecycle.ViewModelStore as U_2
import androidx.lifecycle.ViewModelProvider
import O.d_2 as ComposeUpdater
import crypto.DebugFlags
import kotlin.jvm.internal.D_2
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.n_2
import kotlin.reflect.KMutableProperty1
import repository.user.`UserRepository$AsyncResponse` as AsyncResponse

abstract class a_2 : CallbackToFutureAdapter.Resolver<Any?> {
    companion object {
        /**
         * Passes only when FIPS mode is not required; the flag argument is ignored.
         */
        @JvmStatic
        fun a(flag: Int): Boolean = !DebugFlags.fipsRequired.get()

        // Outside FIPS mode this always passes; in FIPS mode Conscrypt must report a BoringSSL FIPS build.
        @JvmStatic
        fun b(flag: Int): Boolean {
            if (!DebugFlags.fipsRequired.get()) return true
            val fipsBuild = try {
                // Conscrypt is looked up by reflection, so the check still runs when the class is
                // absent. Any failure to find or invoke the method is logged and counted as not a
                // FIPS build.
                val clazz = Class.forName("org.conscrypt.Conscrypt")
                val method = clazz.getMethod("isBoringSslFIPSBuild")
                method.invoke(null) as Boolean?
            } catch (exception: Exception) {
                DebugFlags.logger.info("Conscrypt is not available or does not support checking for FIPS build.")
                false
            }
            return fipsBuild!!
        }

        /**
         * Codes 4 and 5 map to true, and 1 to 3 map to false. Any other code, including 0, throws
         * NullPointerException.
         */
        @JvmStatic
        fun c(code: Int): Boolean = when (code) {
            4, 5 -> true
            1, 2, 3 -> false
            else -> throw NullPointerException()
        }

        /**
         * Mixes a value's hash into a running hash. For hash 3, prime 31 and a hash code of 7, it
         * returns 31 * 10 = 310. Overflow wraps silently, as Int arithmetic does.
         */
        @JvmStatic
        fun d(hash: Int, prime: Int, value: J_2): Int =
            prime * (hash + value.hashCode())

        @JvmStatic
        fun e(hash: Int, prime: Int, text: String): Int =
            prime * (hash + text.hashCode())

        /**
         * Reads the fragment's default creation extras first, then checks that store and factory
         * are non-null. key and factoryKey are only the parameter names reported if a check fails.
         */
        @JvmStatic
        fun f(
            fragment: L_2,
            store: U_2?,
            key: String,
            factory: ViewModelProvider.Factory?,
            factoryKey: String,
        ): b_2 {
            val extras = fragment.defaultViewModelCreationExtras
            Intrinsics.checkNotNullParameter(store, key)
            Intrinsics.checkNotNullParameter(factory, factoryKey)
            return extras
        }

        /**
         * Places the number between middle and suffix: g(7, "id=", ";") gives "id=7;".
         */
        @JvmStatic
        fun g(prefix: Int, middle: String, suffix: String): String =
            StringBuilder(middle).append(prefix).append(suffix).toString()

        @JvmStatic
        fun h(value: Long, prefix: String): String =
            StringBuilder(prefix).append(value).toString()

        /**
         * The suffix goes between the two numbers, so i("a", 1, 2, "-") gives "a1-2".
         */
        @JvmStatic
        fun i(prefix: String, first: Int, second: Int, suffix: String): String =
            StringBuilder(prefix).append(first).append(suffix).append(second).toString()

        @JvmStatic
        fun j(left: String, right: String): String = left.plus(right)

        @JvmStatic
        fun k(first: String, second: String, third: String): String =
            StringBuilder(first).append(second).append(third).toString()

        /**
         * Both this helper and m change the caller's builder as well as returning its text.
         */
        @JvmStatic
        fun l(builder: StringBuilder, value: Int, suffix: String): String =
            builder.append(value).append(suffix).toString()

        @JvmStatic
        fun m(builder: StringBuilder, text: String, ch: Char): String =
            builder.append(text).append(ch).toString()

        @JvmStatic
        fun n(text: String): StringBuilder = StringBuilder().append(text)

        /**
         * Fails with message when value is null. Otherwise it returns a fresh empty builder that
         * holds nothing of value.
         */
        @JvmStatic
        fun o(value: String?, message: String): StringBuilder {
            Intrinsics.checkNotNull(value, message)
            return StringBuilder()
        }

        @JvmStatic
        fun p(fileName: String, className: String, reference: D_2): KMutableProperty1<*, *> =
            reference.e(n_2(fileName, className))

        @JvmStatic
        fun q(value: Int, prefix: String, tag: String) {
            Log.d(tag, StringBuilder(prefix).append(value).toString())
        }

        /**
         * Resolves the string resource through the activity and passes the text to onMessage.
         */
        @JvmStatic
        fun r(context: Activity, resourceId: Int, asyncResponse: AsyncResponse) {
            asyncResponse.onMessage(context.getResources().getString(resourceId))
        }

        /**
         * Appends to the builder in place and returns nothing, so the caller reads the builder
         * afterwards.
         */
        @JvmStatic
        fun s(builder: StringBuilder, version: Int, id: String, secret: String, build: String) {
            builder.append(version).append(id).append(secret).append(build)
        }

        @JvmStatic
        fun t(first: String, second: String, third: String): String =
            first + second + third

        /**
         * Builds the message and hands it to ComposeUpdater.fail. It then throws, so the declared
         * Nothing return holds even if fail comes back.
         */
        @JvmStatic
        fun u(builder: StringBuilder, version: Int, id: String, secret: String, build: String): Nothing {
            builder.append(version).append(id).append(secret).append(build)
            ComposeUpdater.fail(builder.toString())
            throw NullPointerException()
        }

        // Names of the layout states 1..5.
        @JvmStatic
        fun v(state: Int): String = when (state) {
            // Any other state, including 0, yields the four-letter text "null" rather than a null
            // reference.
            1 -> "Measuring"
            2 -> "LookaheadMeasuring"
            3 -> "LayingOut"
            4 -> "LookaheadLayingOut"
            5 -> "Idle"
            else -> "null"
        }
    }
}
