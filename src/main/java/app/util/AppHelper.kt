/*
 * Collects static helpers in the companion of an abstract base class whose subclasses supply
 * selection, press, description and input-filter behaviour. The helpers cover several areas:
 * lenient string formatting, SLF4J level dispatch, Compose screens and text-style defaults, array
 * splicing, bitmap sizing, descriptor and scope lookups, component builders, and loading of an
 * auth configuration from JSON. The configuration path starts in loadConfigFromFile or a caller's
 * stream. readAuthConfig parses it, and mergeDefaultAuthConfig layers the defaults, the caller's
 * values and a token cache onto a fresh object. It also copies the values it names clientId and
 * useBroker into static fields of X5.a_2. The companion also keeps mutable process-wide state, and
 * getUserData creates the UserData instance lazily.
 */
package app.util

import admin.AdminFallback
import android.content.Context
import android.graphics.Bitmap
import android.text.InputFilter
import android.text.TextUtils
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.rememberNavController
import br.talvoria.flamengo.MainActivity
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.gson.GsonBuilder
import com.microsoft.identity.client.PublicClientApplicationConfigurationFactory
import com.microsoft.identity.client.internal.configuration.LogLevelDeserializer
import com.microsoft.identity.common.components.AndroidPlatformComponentsFactory
import com.microsoft.identity.common.internal.authorities.AzureActiveDirectoryAudienceDeserializer
import com.microsoft.identity.common.java.authorities.Authority
import com.microsoft.identity.common.java.authorities.AuthorityDeserializer
import com.microsoft.identity.common.java.authorities.AzureActiveDirectoryAudience
import com.microsoft.identity.common.java.cache.MsalOAuth2TokenCache
import com.microsoft.identity.common.java.configuration.LibraryConfiguration
import com.microsoft.identity.common.java.interfaces.IPlatformComponents
import com.microsoft.identity.msal.R
import data.UserData
import diagnostics.InvokeDiagnostics
import enums.EnumOrdinal
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.util.LinkedHashSet
import java.util.logging.Level
import kotlin.reflect.jvm.internal.impl.descriptors.ClassConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.ValueParameterDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.ErrorReporter
import reflection.ClassLookup
import screen.DialogConfirmButton
import screen.DialogText
import screen.DialogTitle
import screen.ScreenViewModel
import screen.dismissDialog
import screen.handleEvent
import screen.screenGraph
import ui.LoadingIndicator

 /**
  * Subclasses supply the abstract members. kind is fixed at construction and only matters to
  * toString: kind 24 returns describe(), and any other value falls back to Object's default
  * class-and-hash text.
  */
 abstract class AppHelper (val kind: Int) {

    abstract fun setSelected(selected: Boolean)
    abstract fun setPressed(pressed: Boolean)

    override fun toString(): String {
        when (kind) {
            24 -> {
                return describe()
            }
        }
        return super.toString()
    }

    /**
     * Reached from toString only when kind is 24.
     */
    abstract fun describe(): String

    /**
     * Takes and returns arrays whose entries may be null. Whether the same array comes back is
     * left to each subclass.
     */
    abstract fun applyFilters(container: Array<InputFilter?>): Array<InputFilter?>

    companion object {

        // Process-wide mutable state. @JvmField exposes these fields to Java callers as plain
        // static fields rather than through getters and setters.
        @JvmField
        var retryCount: Int = 0
        @JvmField
        var lastErrorCode: Int = -1
        @JvmField
        var initialized: Boolean = false
        // Stays null until getUserData first runs. Code that reads the field directly can still
        // see null before then.
        @JvmField
        var userData: UserData? = null
        @JvmField
        var pendingMessage: String = ""
        @JvmField
        var sharedSession: app.auth.UserSession? = null
        @JvmField
        var keyset: com.google.crypto.tink.g_2? = null

        /** A family of the one [font]. */
        @JvmStatic
        fun fontFamily(font: Font): androidx.compose.ui.text.font.FontFamily = androidx.compose.ui.text.font.FontFamily(font)

        // Replaces each literal %s in template, left to right, with the next argument; every other
        // % sequence stays as text. Example: template "a %s b %s" with args 1, 2, 3 gives "a 1 b 2
        // [3]".
        @JvmStatic
        fun lenientFormat(
            template: String,
            vararg args: Any?
        ): String {
            var i: Int
            i = 0
            // The vararg array is overwritten in place with the string form of each argument, so
            // the second pass appends only strings.
            @Suppress("UNCHECKED_CAST")
            val argsArray: Array<Any?> = args as Array<Any?>
            while (i < argsArray.size) {
                val arg: Any? = argsArray[i]
                argsArray[i] =
                    if (arg == null) {
                        "null"
                    } else {
                        // A toString that throws does not stop the formatting. The argument
                        // becomes a marker naming its class, its identity hash and the exception
                        // class, and a warning is logged.
                        try {
                            arg.toString()
                        } catch (e: Exception) { // Default toString() behavior - see Object.toString()
                            val objectToString: String =
                                (arg.javaClass.name + '@') +
                                        Integer.toHexString(
                                            System.identityHashCode(arg)
                                        )
                            java.util.logging.Logger.getLogger("com.google.common.base.Strings")
                                .log(
                                    Level.WARNING,
                                    "Exception during lenientFormat for $objectToString",
                                    e
                                )
                            "<$objectToString threw ${e.javaClass.name}>"
                        }
                    }
                i++
            }
            // The capacity guess allows 16 characters per argument; the builder grows past it when
            // needed.
            val builder = StringBuilder(template.length + 16 * argsArray.size)
            i = 0
            var templateStart: Int = 0
            var placeholderStart: Int
            // Stops when either the placeholders or the arguments run out. Placeholders left over
            // stay as literal %s, so "%s and %s" with the single arg x gives "x and %s".
            while ((template.indexOf("%s", templateStart).also { placeholderStart = it }) !=
                -1 &&
                i < argsArray.size
            ) {
                builder.append(template, templateStart, placeholderStart)
                builder.append(argsArray[i++])
                // Skips past the two characters of the matched %s.
                templateStart = placeholderStart + 2
            }
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < argsArray.size) {
                builder.append(" [")
                builder.append(argsArray[i++])
                while (i < argsArray.size) {
                    builder.append(", ")
                    builder.append(argsArray[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // The first call creates the instance, and later calls return that same one unless the
        // field is reassigned.
        @JvmStatic
        fun getUserData(): UserData {
            if (userData == null) {
                userData = UserData()
            }
            return userData!!
        }

        // Reads the whole stream as UTF-8 JSON and maps it onto c6.b_2 with Gson. The three type
        // adapters below are registered first, so fields of those types go through the custom
        // deserializers.
        @JvmStatic
        fun readAuthConfig(
            authConfigStream: InputStream,
            isDefault: Boolean
        ): c6.b_2 {
            val bytes: ByteArray
            try {
                // use closes the stream whether the read succeeds or throws. The buffer is sized
                // from available() and filled by a single read call.
                bytes = authConfigStream.use {
                    val buffer = ByteArray(it.available())
                    it.read(buffer)
                    buffer
                }
            } catch (e: IOException) {
                // isDefault only picks the exception type: IllegalStateException for the bundled
                // default resource, IllegalArgumentException for a caller's file.
                if (isDefault) {
                    throw IllegalStateException("Unable to open default native auth configuration file.", e)
                }
                throw IllegalArgumentException("Unable to open provided native auth configuration file.", e)
            }
            val json = String(bytes, Charsets.UTF_8)
            val gsonBuilder: GsonBuilder = GsonBuilder()
            gsonBuilder.registerTypeAdapter(
                Authority::class.java, AuthorityDeserializer()
            )
            gsonBuilder.registerTypeAdapter(
                AzureActiveDirectoryAudience::class.java, AzureActiveDirectoryAudienceDeserializer()
            )
            gsonBuilder.registerTypeAdapter(
                com.microsoft.identity.client.Logger.LogLevel::class.java, LogLevelDeserializer()
            )
            val gson = gsonBuilder.create()
            try {
                // Any parse failure, including malformed JSON, surfaces as
                // IllegalArgumentException with the cause attached.
                return gson.fromJson(json, c6.b_2::class.java)
            } catch (e: Exception) {
                // Restores the thread's interrupt flag before wrapping, so the interruption is not
                // swallowed by the rethrow.
                if (e is InterruptedException) {
                    Thread.currentThread().interrupt()
                }
                throw IllegalArgumentException("Error while processing configuration", e)
            }
        }

        /**
         * Fills in the defaults of [style] for the given layout [direction].
         */
        @JvmStatic
        fun mergeTextStyle(
            style: androidx.compose.ui.text.J_2,
            direction: S0.j_2
        ): androidx.compose.ui.text.J_2 {
            // Each span attribute that is unset gets a fixed default. Object fields are tested for
            // null, and packed fields are tested against sentinels such as 16L for the background.
            val span = style.a
            val foreground = span.a.c(androidx.compose.ui.text.C_2.a)
            val fontSize = if (x4.p_2.x(span.b)) androidx.compose.ui.text.D_2.a else span.b
            val fontWeight = span.c ?: L0.w_2.Normal
            val fontStyle = L0.t_2(span.d?.a ?: 0)
            val fontSynthesis = L0.u_2(span.e?.a ?: 1)
            val fontFamily = span.f ?: L0.m_2.a
            val fontFeatureSettings = span.g ?: ""
            val letterSpacing = if (x4.p_2.x(span.h)) androidx.compose.ui.text.D_2.b else span.h
            val baselineShift = R0.a_2(span.i?.a ?: 0.0f)
            val geometricTransform = span.j ?: R0.l.c
            var localeList = span.k
            if (localeList == null) {
                localeList = N0.c_2.a.s()
            }
            val background = if (span.l_2 == 16L) androidx.compose.ui.text.D_2.c else span.l_2
            val decoration = span.m ?: R0.h_2.b
            val shadow = span.n ?: i0.N_2.d
            val drawStyle = span.o ?: k0.e.b
            val resolvedSpan = androidx.compose.ui.text.B_2(
                foreground, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily,
                fontFeatureSettings, letterSpacing, baselineShift, geometricTransform, localeList,
                background, decoration, shadow, drawStyle
            )
            val paragraph = style.b
            // Integer.MIN_VALUE marks an unset alignment, which becomes 5.
            val textAlign = if (R0.g_2.a(paragraph.a, Integer.MIN_VALUE)) 5 else paragraph.a
            var textDirection = 5
            val requested = paragraph.b
            // A requested value of 3 is resolved against the layout direction: ordinal 0 gives 4,
            // and ordinal 1 keeps the initial 5. An unset request (MIN_VALUE) maps ordinal 0 to 1
            // and ordinal 1 to 2. Any other request passes through, and an ordinal outside 0..1
            // throws.
            if (R0.i_2.a(requested, 3)) {
                when (direction.ordinal) {
                    0 -> textDirection = 4
                    1 -> {}
                    else -> throw A7.c_2(0)
                }
            } else if (R0.i_2.a(requested, Integer.MIN_VALUE)) {
                textDirection = when (direction.ordinal) {
                    0 -> 1
                    1 -> 2
                    else -> throw A7.c_2(0)
                }
            } else {
                textDirection = requested
            }
            val lineHeight = if (x4.p_2.x(paragraph.c)) androidx.compose.ui.text.u_2.a else paragraph.c
            val textIndent = paragraph.d ?: R0.m_2.c
            // Zero counts as unset for the line-break value. Hyphens use MIN_VALUE as their unset
            // marker and default to 1.
            val lineBreak = if (paragraph.g == 0) D3.e.c else paragraph.g
            val hyphens = if (x4.p_2.o(paragraph.h, Integer.MIN_VALUE)) 1 else paragraph.h
            val textMotion = paragraph.i ?: R0.n_2.c
            val resolvedParagraph = androidx.compose.ui.text.t_2(
                textAlign, textDirection, lineHeight, textIndent, paragraph.e_2, paragraph.f,
                lineBreak, hyphens, textMotion
            )
            // The third component of the style is carried over as it is.
            return androidx.compose.ui.text.J_2(resolvedSpan, resolvedParagraph, style.c)
        }

        // The fixed level 4 goes through the same ordinal dispatch as every other level.
        @JvmStatic
        fun logErrorWithArgs(logger: org.slf4j.Logger, message: String, arg0: Any?, arg1: Any?) {
            logAtLevelWithArgs(4, logger, message, arg0, arg1)
        }

        @JvmStatic
        fun logError(logger: org.slf4j.Logger, message: String, arg: Any?) {
            logAtLevel(4, logger, message, arg)
        }

        // Codes 1, 2 and 3 map to their names. Anything else, including 0 and negative values,
        // gives "Invalid".
        @JvmStatic
        fun overflowName(overflow: Int): String {
            return if (intsEqual(overflow, 1)) {
                "Clip"
            } else if (intsEqual(overflow, 2)) {
                "Ellipsis"
            } else if (intsEqual(overflow, 3)) {
                "Visible"
            } else {
                "Invalid"
            }
        }

        // The level is first mapped through EnumOrdinal.ordinal. Results 0 to 4 select trace,
        // debug, info, warn and error, and any other result logs nothing.
        @JvmStatic
        fun logAtLevelWithArgs(
            level: Int,
            logger: org.slf4j.Logger,
            message: String,
            arg0: Any?,
            arg1: Any?
        ) {
            when (EnumOrdinal.ordinal(level)) {
                0 -> logger.trace(message, arg0, arg1)
                1 -> logger.debug(message, arg0, arg1)
                2 -> logger.info(message, arg0, arg1)
                3 -> logger.warn(message, arg0, arg1)
                4 -> logger.error(message, arg0, arg1)
            }
        }

        // The Spacer has no content of its own, so its size comes only from modifier, and the
        // callback paints behind it in that area.
        @Composable
        @JvmStatic
        fun DrawModifierBox(
            modifier: Modifier,
            drawCallback: DrawScope.() -> Unit
        ) {
            Spacer(modifier.drawBehind(drawCallback))
        }

        /**
         * Shows the admin page when its class is on the classpath, otherwise the fallback content.
         */
        @Composable
        @JvmStatic
        fun AdminPageHost(onDismissRequest: () -> Unit) {
            // The fallback is composed in three cases: the class is not found, no public static
            // AdminPage method is found, or invoking that method throws.
            val fallback = AdminFallback.content
            val paddingValues = PaddingValues()
            val receiver = Any()
            val pageClass = ClassLookup.findClass("com.garrevio.admin.ui.page.AdminPageKt")
            if (pageClass != null) {
                var method: Method? = null
                try {
                    if (!TextUtils.isEmpty("AdminPage")) {
                        // The match checks only the name and the static modifier, not the
                        // parameter list. Class.methods lists public methods only.
                        method = pageClass.methods.firstOrNull {
                            it.name == "AdminPage" && java.lang.reflect.Modifier.isStatic(it.modifiers)
                        }
                    }
                } catch (e: Throwable) {
                    // a failed lookup leaves the fallback content in place
                }
                if (method != null) {
                    val composer = currentComposer
                    var failed = false
                    try {
                        // The arguments are the dismiss callback, the current composer and two int
                        // zeros. Reflection ignores the receiver when the method is static.
                        method.invoke(receiver, onDismissRequest, composer, 0, 0)
                    } catch (e: Throwable) {
                        // The failure is reported to InvokeDiagnostics and logged under the tag
                        // invokeMethod, with an empty text when the message is null.
                        InvokeDiagnostics.onFailure()
                        Log.e("invokeMethod", e.message ?: "")
                        failed = true
                    }
                    if (failed) {
                        fallback(paddingValues)
                    }
                } else {
                    fallback(paddingValues)
                }
            } else {
                fallback(paddingValues)
            }
        }

        // Stacks layers in one full-size Box: a cropped background image, the navigation host, an
        // optional alert dialog and an optional dimmed loading layer.
        @Composable
        @JvmStatic
        fun MainScreen(viewModel: ScreenViewModel) {
            Box(modifier = Modifier.fillMaxSize()) {
                val navController = rememberNavController()
                Image(
                    painter = painterResource(2131230954),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
                // remember keyed on viewModel keeps the same graph-builder lambda across
                // recompositions and makes a new one only when a different view model arrives.
                val buildGraph: (NavGraphBuilder) -> Unit =
                    remember(viewModel) { { builder -> screenGraph(builder, viewModel) } }
                com.twitter.sdk.android.tweetui.b_2.c(
                    navController, null, null, null, null, null, null, null, buildGraph
                )
                // The dialog appears whenever the dialog state is non-null. A dismiss request goes
                // through dismissDialog, and the button, title and text all read from the same
                // view model.
                if (viewModel.dialog.value != null) {
                    val interactionSource = remember { MutableInteractionSource() }
                    val onDismiss: () -> Unit = remember(viewModel) { { dismissDialog(viewModel) } }
                    AlertDialog(
                        onDismissRequest = onDismiss,
                        confirmButton = { DialogConfirmButton(interactionSource, viewModel) },
                        title = { DialogTitle(viewModel) },
                        text = { DialogText(viewModel) }
                    )
                }
                // While loading is true, a half-transparent black layer fills the Box with the
                // indicator centred on it.
                if (viewModel.loading.value) {
                    Box(
                        modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.5f)),
                        contentAlignment = Alignment.Center
                    ) {
                        LoadingIndicator()
                    }
                }
                // The effect is keyed on the current event value. It restarts only when that value
                // changes and runs handleEvent in a coroutine with the nav controller.
                LaunchedEffect(viewModel.event.value) {
                    handleEvent(viewModel, navController)
                }
            }
        }

        // Loops until count lies strictly between the value read from composer.v and composer.u,
        // or until both that value and count are zero. Each pass calls composer.G(), may call
        // currentNode.e(), and then calls composer.i().
        @JvmStatic
        fun drainComposerGroups(composer: O.w0_2, currentNode: Applier<*>, count: Int) {
            while (true) {
                val currentGroup = composer.v
                if ((count > currentGroup && count < composer.u) ||
                    (currentGroup == 0 && count == 0)
                ) {
                    break
                }

                // Exit the current group
                composer.G()

                // Notify the applier when the group holds a node
                if (O.d_2.h(composer.p(composer.v), composer.b)) {
                    currentNode.e()
                }
                composer.i()
            }
        }

        // Builds the rectangle from four values: the two offset components, then each size
        // component added to the matching offset component. Example: offset parts 10 and 20 with
        // size parts 30 and 40 give 10, 20, 40, 60.
        @JvmStatic
        fun rectFromOffsetAndSize(offset: Long, size: Long): h0.d_2 =
            h0.d_2(
                h0.c_2.d(offset),
                h0.c_2.e(offset),
                h0.f_2.d(size) + h0.c_2.d(offset),
                h0.f_2.b(size) + h0.c_2.e(offset)
            )

        // Writes straight to standard error with an "SLF4J: " prefix and does not go through any
        // logger.
        @JvmStatic
        fun printSlf4jMessage(message: String) {
            System.err.println("SLF4J: " + message)
        }

        // Prints the reporter's text, a fixed header line and then the full stack trace, all on
        // standard error.
        @JvmStatic
        fun printReportedException(reportedBy: String, e: Throwable) {
            System.err.println(reportedBy)
            System.err.println("Reported exception:")
            e.printStackTrace(System.err);
        }

        // An insertion-ordered set is handed to overridingUtil.h inside a j8.a_2 together with
        // reporter and staticResolve. Nothing else here writes to the set, so the returned set
        // holds only what that object added.
        @JvmStatic
        fun resolveOverridesFull(
            name: kotlin.reflect.jvm.internal.impl.name.Name,
            membersFromSupertypes: Collection<*>,
            membersFromCurrent: Collection<*>?,
            descriptor: ClassDescriptor,
            reporter: ErrorReporter,
            overridingUtil: z8.m_2,
            staticResolve: Boolean
        ): LinkedHashSet<Any?> {
            val result = LinkedHashSet<Any?>()
            overridingUtil
                .h(
                    name,
                    membersFromSupertypes,
                    membersFromCurrent,
                    descriptor,
                    j8.a_2(reporter, result, staticResolve)
                )
            return result
        }

        // Fixes staticResolve to false. The parameter order differs from resolveOverridesFull,
        // with name near the end.
        @JvmStatic
        fun resolveOverridesNonStatic(
            membersFromSupertypes: java.util.AbstractCollection<*>,
            membersFromCurrent: Collection<*>?,
            owner: ClassDescriptor,
            reporter: ErrorReporter,
            name: kotlin.reflect.jvm.internal.impl.name.Name,
            overridingUtil: z8.m_2
        ): LinkedHashSet<Any?> =
            resolveOverridesFull(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                owner,
                reporter,
                overridingUtil,
                false
            )

        // The same delegation with staticResolve true. Callers must note that the current-members
        // collection comes first here, the reverse of resolveOverridesNonStatic.
        @JvmStatic
        fun resolveOverridesStatic(
            membersFromCurrent: java.util.AbstractCollection<*>?,
            membersFromSupertypes: Collection<*>,
            owner: ClassDescriptor,
            reporter: ErrorReporter,
            name: kotlin.reflect.jvm.internal.impl.name.Name,
            overridingUtil: z8.m_2
        ): LinkedHashSet<Any?> =
            resolveOverridesFull(
                name,
                membersFromSupertypes,
                membersFromCurrent,
                owner,
                reporter,
                overridingUtil,
                true
            )

        // Creates one A5.a_2 eagerly from name and version and registers the component under
        // A5.a_2's class. The object assigned to builder.f wraps that same instance.
        @JvmStatic
        fun createAuthComponent(
            name: String,
            version: String
        ): com.google.firebase.components.a_2 {
            val libraryVersion = A5.a_2(name, version)
            val builder = com.google.firebase.components.a_2.b(A5.a_2::class.java)
            builder.c = 1
            builder.f = androidx.media3.exoplayer.analytics.d_2(libraryVersion)
            return builder.b()
        }

        // Plain equality, with the same result as intsEqual.
        @JvmStatic
        fun sameInt(a: Int, b: Int): Boolean {
            return a == b
        }

        // Plain equality. overflowName uses this method for each of its code checks.
        @JvmStatic
        fun intsEqual(a: Int, b: Int): Boolean {
            return a == b
        }

        // Returns a new array two slots longer, with new1 and new2 at index and index + 1.
        // Everything from index onward moves right by two, and original is left untouched. index
        // must be within 0..original.size or copyInto throws. Example: [a, b, c] at index 1 with x
        // and y gives [a, x, y, b, c].
        @JvmStatic
        fun insertTwoElements(
            original: Array<Any?>,
            index: Int,
            new1: Any?,
            new2: Any?
        ): Array<Any?> {
            // Create a new array with size = original.size + 2
            val newArray = arrayOfNulls<Any?>(original.size + 2)

            // Copy elements before the index
            original.copyInto(newArray, 0, 0, index)

            // Copy elements after the index
            original.copyInto(newArray, index + 2, index, original.size)

            // Insert the two new elements
            newArray[index] = new1
            newArray[index + 1] = new2

            return newArray
        }

        // Reverses insertTwoElements by dropping the entries at index and index + 1 into a new
        // array. Example: [a, x, y, b, c] at index 1 gives [a, b, c]. Fewer than two elements
        // makes the size negative and throws.
        @JvmStatic
        fun removeTwoElements(index: Int, array: Array<Any?>): Array<Any?> {
            val ret = arrayOfNulls<Any?>(array.size - 2)
            array.copyInto(ret, 0, 0, index)
            array.copyInto(ret, index, index + 2, array.size)
            return ret

        }

        // Drops the single entry at index into a new array one shorter. Example: [a, b, c] at
        // index 2 gives [a, b]. An empty array throws on the negative size.
        @JvmStatic
        fun removeOneElement(index: Int, array: Array<Any?>): Array<Any?> {
            val ret = arrayOfNulls<Any?>(array.size - 1)
            array.copyInto(ret, 0, 0, index)
            array.copyInto(ret, index, index + 1, array.size)
            return ret
        }


        @JvmStatic
        fun bitmapByteSize(value: Bitmap): Int {
                // A recycled bitmap throws IllegalStateException, and its message lists the size
                // and config.
                check(!value.isRecycled)  {
                    "Cannot obtain size for recycled bitmap: $value [" + value.width + " x " +
                            value.height + "] + " + value.config
                }
            // allocationByteCount is tried first. Only when it throws is the size estimated as
            // width times height times bytes per pixel. Example: a 100 by 50 RGB_565 bitmap
            // estimates 10000 bytes. Configs not listed, and a null config, count 4 bytes.
            return try {
                value.allocationByteCount
            } catch (throwable: Exception) {
               value.width * value.height * when (value.config) {
                    Bitmap.Config.ALPHA_8 -> 1
                    Bitmap.Config.RGB_565, Bitmap.Config.ARGB_4444 -> 2
                    Bitmap.Config.RGBA_F16 -> 8
                    else -> 4
                }
            }
        }

        @JvmStatic
        fun findValueParameter(name: kotlin.reflect.jvm.internal.impl.name.Name, owner: ClassDescriptor): ValueParameterDescriptor? {
            // Only a class with exactly one constructor is searched. Zero or several constructors
            // give null, and so does a name that matches no parameter.
            val constructors = owner.constructors
            if (constructors.size != 1) return null

            // The single constructor is cast to ClassConstructorDescriptor, and the first value
            // parameter whose name equals name is returned.
            val primaryConstructor = constructors.iterator().next() as ClassConstructorDescriptor
            @Suppress("UNCHECKED_CAST")
            return (primaryConstructor.valueParameters as List<ValueParameterDescriptor>).find {
                it.name == name
            }
        }

        @JvmStatic
        fun isNotProvisionedError(e: Throwable): Boolean {
            // All three conditions must hold: the static value equals 34, the throwable is a
            // NoSuchMethodError, and its message contains the NotProvisionedException constructor
            // signature. A null message yields false.
            return if (androidx.media3.common.util.u_2.a == 34 &&
                e is NoSuchMethodError &&
                e.message?.contains(
                    "Landroid/media/NotProvisionedException;.<init>("
                ) == true
            ) {
                true
            } else false
        }

        @JvmStatic
        fun loadConfigFromFile(
            context: Context,
            configFile: File
        ): c6.b_2 {
            val authConfigInputStream: InputStream
            try {
                // A missing file becomes IllegalArgumentException naming the path. Read and parse
                // errors also arrive as IllegalArgumentException, because isDefault is false
                // below.
                authConfigInputStream = FileInputStream(configFile)
            } catch (e: FileNotFoundException) {
                throw IllegalArgumentException(
                    "Provided configuration file path=" + configFile.path + " not found."
                )
            }

            return mergeDefaultAuthConfig(
                context, readAuthConfig(authConfigInputStream, false)
            )
        }

        /**
         * Given the context, load the NativeAuthConfiguration object.
         * @param context used for loading configuration file.
         * @param nativeAuthConfig configuration to merge over the defaults, or null
         * @return NativeAuthConfig
         */
        @JvmStatic
        fun mergeDefaultAuthConfig(context: Context, nativeAuthConfig: c6.b_2?): c6.b_2 {
            // We pull a default MSAL configuration as well as a default Native Auth configuration
            // from standard configuration files.
            val defaultConfig =
                PublicClientApplicationConfigurationFactory.initializeConfiguration(
                    context,
                    R.raw.msal_default_config
                )

            com.microsoft.identity.common.java.logging.Logger.verbose(
                "c" + ":loadDefaultNativeAuthConfiguration",
                "Loading default native auth configuration"
            )
            // The bundled resource is read with isDefault true, so a failure here throws
            // IllegalStateException instead.
            val nativeAuthConfigStream: InputStream =
                context.resources.openRawResource(br.talvoria.flamengo.R.raw.msal_native_auth_default_config)
            val nativeAuthDefaultConfig: c6.b_2 =
                readAuthConfig(nativeAuthConfigStream, true)

            // The steps build up in order on a fresh object: the context, then the general
            // defaults, then the resource defaults passed to d, then the clear. The caller's
            // values are passed to d last.
            val returnNativeAuthConfig = c6.b_2()
            returnNativeAuthConfig.setAppContext(context)
            returnNativeAuthConfig.mergeConfiguration(defaultConfig)
            // Resetting the authority list after merging the defaults;
            // only the developer provided config adds authorities back.
            returnNativeAuthConfig.d(nativeAuthDefaultConfig)
            returnNativeAuthConfig.authorities.clear()

            // Validation runs only when caller values exist. With null, the defaults stand without
            // validation and the authority list stays empty.
            if (nativeAuthConfig != null) {
                returnNativeAuthConfig.d(nativeAuthConfig)
                returnNativeAuthConfig.validateConfiguration()
            }

            val libraryConfig: LibraryConfiguration =
                LibraryConfiguration.builder()
                    .authorizationInCurrentTask(returnNativeAuthConfig.authorizationInCurrentTask())
                    .build()

            // Sets a library-wide value read from the merged object, so it reflects the caller's
            // values when they were given.
            LibraryConfiguration.intializeLibraryConfiguration(libraryConfig)

            val platformComponents: IPlatformComponents =
                AndroidPlatformComponentsFactory.createFromContext(context)

            com.microsoft.identity.common.java.logging.Logger.verbose(
                "c" + ":createCache",
                "Creating MsalOAuth2TokenCache"
            )
            // Each call builds a new token cache from the platform components created for this
            // context.
            val tokenCache =
                MsalOAuth2TokenCache.create(platformComponents)
            returnNativeAuthConfig.setOAuth2TokenCache(tokenCache)

            // Both values come from the caller's object, not the merged one. With null input or
            // null results, the static fields keep whatever they held before.
            val clientId = nativeAuthConfig?.b()
            val useBroker = nativeAuthConfig?.c()

            if (clientId != null) {
                X5.a_2.a =
                    clientId
            }
            if (useBroker != null) {
                X5.a_2.b = useBroker
            }
            return returnNativeAuthConfig
        }

        // Shifts right by start and keeps the low five bits, giving 0..31 even for negative ss.
        // Example: ss 208 (binary 11010000) with start 4 gives 13.
        @JvmStatic
        fun extractBits(ss: Int, start: Int): Int {
                return ss shr start and 0x1f
        }

        @JvmStatic
        fun logAtLevel(level: Int, logger: org.slf4j.Logger, s: String, arg0: Any?) {
            // Same dispatch for a single argument, the message first. logError always passes
            // level 4.
            when (EnumOrdinal.ordinal(level)) {
                // As in the two-argument form, an ordinal outside 0..4 matches no branch and
                // nothing is logged.
                0 -> logger.trace(s, arg0)
                1 -> logger.debug(s, arg0)
                2 -> logger.info(s, arg0)
                3 -> logger.warn(s, arg0)
                4 -> logger.error(s, arg0)
            }
        }

        // Flattens the inputs: G8.m_2.b entries are skipped, G8.a_2 entries contribute their inner
        // list c, and every other scope is added as it is.
        @JvmStatic
        fun unionMemberScopes(debugName: String, scopes: Iterable<MemberScope>): MemberScope {
            val scopeList = V8.e()
            for (scope in scopes) {
                if (scope === G8.m_2.b) continue
                if (scope is G8.a_2) {
                    scopeList.addAll(scope.c)
                } else {
                    scopeList.add(scope)
                }
            }
            // Branches on the count read from scopeList.a. Zero gives G8.m_2.b itself and one
            // returns that scope unwrapped; only two or more build a new G8.a_2 named debugName.
            // Example: one plain scope plus a G8.a_2 holding two gives a three-entry G8.a_2.
            return when (scopeList.a) {
                0 -> G8.m_2.b
                1 -> scopeList.get(0) as MemberScope
                else -> G8.a_2(debugName, scopeList.toArray(arrayOfNulls<MemberScope>(0)))
            }
        }

        @JvmStatic
        fun isResourceBusyError(e: Throwable): Boolean {
            // Applies the same three-part test as isNotProvisionedError, but matches the
            // ResourceBusyException constructor signature.
            return if (androidx.media3.common.util.u_2.a == 34 &&
                e is NoSuchMethodError &&
                e.message?.contains(
                    "Landroid/media/ResourceBusyException;.<init>("
                ) == true
            ) {
                true
            } else false
        }

        @JvmStatic
        fun createVersionComponent(
            libraryName: String,
            extractor: LibraryVersionComponent.VersionExtractor<Context>
        ): com.google.firebase.components.a_2 {
            // Registers under A5.a_2's class like createAuthComponent, but also hands Context's
            // class to builder.a and sets builder.f from libraryName and extractor. No version
            // value is computed in this method.
            val builder =
            com.google.firebase.components.a_2.b(A5.a_2::class.java)
            builder.c = 1
            builder.a(com.google.firebase.components.h_2.c(Context::class.java))
            builder.f = A5.e(0, libraryName, extractor)
            return builder.b()
        }

        @JvmStatic
        fun createTypeface(vararg fonts: Font): L0.p_2 {
            // The vararg fonts become a list in the order given.
            return L0.p_2(fonts.asList())
        }

        @JvmStatic
        fun isFlaIdFlagSet(): Boolean {
            // Returns true if either prefs.z or the string stored under the same key parses as
            // true. parseBoolean accepts only "true", ignoring case, so any other stored text, and
            // the "false" default used when nothing is stored, yields false.
            return  (MainActivity.prefs.z("is_fla_id_9sk20sSk20kds2")
                    || java.lang.Boolean.parseBoolean(
                MainActivity.prefs.A(
                    "is_fla_id_9sk20sSk20kds2",
                    false.toString()
                )
            ))
        }
    }


}
