package app.ui.tracking

import app.compose.internal.SelectionParams
import app.crypto.mac.AesCmacKeyHolder
import app.crypto.mac.CmacParameters
import app.crypto.mac.CmacVariant
import app.crypto.mac.KeyFormat
import app.crypto.proto.AesCmacKeyProto
import app.crypto.proto.PrefixType
import app.crypto.serialization.SerializedKeyRecord
import app.crypto.util.AesCmacSecret
import app.geometry.Bounds
import app.report.CrashReport
import app.ui.TextOffsets
import app.ui3.FilteredText
import app.ui3.OffsetMappings
import app.ui3.TextLayoutData

import android.content.Context
import android.content.pm.PackageManager

import androidx.compose.foundation.text.selection.SelectionAdjustment
import androidx.compose.foundation.text.selection.j_2
import androidx.compose.foundation.text.selection.k
import androidx.compose.foundation.text.selection.n_2
import androidx.compose.ui.text.G_2
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.ui.text.input.VisualTransformation
import androidx.media3.common.Player
import androidx.media3.common.util.Clock
import androidx.media3.common.util.ListenerSet
import androidx.media3.exoplayer.analytics.f_2

import com.google.android.datatransport.Transformer
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.common.base.Function
import com.google.crypto.tink.internal.KeyParser
import com.google.crypto.tink.internal.KeySerializer
import com.google.crypto.tink.internal.ParametersParser
import com.google.crypto.tink.internal.ParametersSerializer
import com.google.crypto.tink.shaded.protobuf.t_2
import com.google.firebase.FirebaseAppLifecycleListener
import com.google.firebase.abt.component.AbtRegistrar
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentContainer as r_2
import com.google.firebase.platforminfo.LibraryVersionComponent
import com.google.firebase.sessions.FirebaseSessionsRegistrar

import java.nio.charset.Charset
import java.security.GeneralSecurityException

import org.json.JSONObject

import utils.async.AsyncCall
import androidx.appcompat.widget.FragmentsHolderController

// One class serving many callback interfaces; the behaviour is chosen by kind.
class KindDispatcher(
    val kind: Int,
    ) :
    KeyParser.KeyParsingFunction<SerializedKeyRecord>,
    KeySerializer.KeySerializationFunction<AesCmacKeyHolder, SerializedKeyRecord>,
    VisualTransformation,
    Transformer<Any?, Any?>,
    FirebaseAppLifecycleListener,
    ParametersParser.ParametersParsingFunction<SerializedKeyRecord>,
    ParametersSerializer.ParametersSerializationFunction<CmacParameters, SerializedKeyRecord>,
    ListenerSet.Event<Any?>,
    AsyncCall.ValidateCallback,
    SelectionAdjustment,
    FragmentsHolderController.FragmentListener,
    TextInclusionStrategy,
    LibraryVersionComponent.VersionExtractor<Context>,
    ComponentFactory<Any>,
    SuccessContinuation<Any?, Any?>,
    Function<Any?, Any?> {

    /**
     * Kinds 14, 15 and 16 each return from their own branch, and every other kind falls through to
     * the installer lookup below. Each path yields an empty string rather than null when there is
     * nothing to report.
     */
    override fun extract(context: Context): String {

        when(kind) {
            14 -> {
                // Returns an empty string if applicationInfo is null.
                return context.applicationInfo?.targetSdkVersion?.toString() ?: ""
            }
            15 -> {
                return context.applicationInfo?.minSdkVersion?.toString() ?: ""
            }
            16 -> {
                // The feature checks run in a fixed order and the first match wins, so a device
                // reporting both the television and watch features yields "tv". A device with none
                // of the four features yields an empty string.
                return if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    "tv"
                } else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_WATCH)) {
                    "watch"
                } else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE)) {
                    "auto"
                } else if (context.packageManager.hasSystemFeature(PackageManager.FEATURE_EMBEDDED)) {
                    "embedded"
                } else {
                    ""
                }
            }

            else -> {}
        }

        // getInstallerPackageName can return null, for example when no installer is recorded for
        // this package.
        val s: String? = context.packageManager.getInstallerPackageName(context.packageName)
        // Spaces and slashes become underscores, so an installer name "a b/c" is returned as
        // "a_b_c".
        return if (s != null) s.replace(' ', '_').replace('/', '_') else ""
    }

    /**
     * Kind 20 serializes a CrashReport into UTF-8 bytes. Every other kind treats the input as a
     * Clock and returns an f_2 built from it.
     */
    override fun apply(input: Any?): Any? {
        when(kind){
            20 -> {
                // The cast throws ClassCastException if kind 20 is handed anything other than a
                // CrashReport.
                val report: CrashReport = input as CrashReport
                return com.google.firebase.crashlytics.internal.model.serialization.b_2.a.E(report).toByteArray(
                    Charset.forName("UTF-8")
                )
            }
            else -> {
                val clock: Clock = input as Clock
                return f_2(clock)
            }
        }
    }

    /**
     * Kinds 22, 23 and 24 return without looking at any earlier selection. Every other kind
     * updates previousSelection by moving only the handle being dragged.
     */
    override fun b(params: SelectionParams): k {
        when(kind) {
            22 -> {
                val layout: TextLayoutData = params.layout as TextLayoutData
                // For kind 22, both anchors come from the layout's own start and end offsets. The
                // third argument is true only when crossStatus() returns 1.
                return k(
                    layout.anchorForOffset(layout.startOffset),
                    layout.anchorForOffset(layout.endOffset),
                    params.crossStatus() == 1
                )
            }
            23 -> {
                return n_2.f(params, androidx.compose.foundation.text.selection.l.c)
            }
            24 -> {
                return n_2.f(params, androidx.compose.foundation.text.selection.l.b)
            }

            else -> {

            }
        }

        // With no earlier selection, the result is built exactly as for kind 23.
        var selection: k? = params.previousSelection as k?
        if (selection == null) {
            selection = n_2.f(params, androidx.compose.foundation.text.selection.l.c)
        } else {
            val layout: TextLayoutData = params.layout as TextLayoutData
            val isStart: Boolean = params.isStartHandle
            var previousAnchor = selection.b
            var start = selection.a
            val adjusted: j_2
            val end: j_2
            // For the start handle, the new start is derived from the old start while the old end
            // is kept. previousAnchor is then set to the old start, so the check below compares
            // the new start with the old one. For the end handle, the new end is derived from the
            // old end and compared with it.
            if (isStart) {
                adjusted = n_2.j(params, layout, start)
                end = previousAnchor
                previousAnchor = start
                start = adjusted
            } else {
                adjusted = n_2.j(params, layout, previousAnchor)
                end = adjusted
            }

            // If the dragged handle's anchor equals its old value, the earlier selection object is
            // returned unchanged.
            if (adjusted != previousAnchor) {
                // The flag is true when crossStatus() is 1, or when it is 3 and start.b exceeds
                // end.b. For example, start.b 7 with end.b 3 under status 3 gives true.
                val crossed = if (params.crossStatus() == 1) {
                    true
                } else {
                    params.crossStatus() == 3 && start.b > end.b
                }

                selection = k(start, end, crossed)
                var handlesCrossed = false
                val currentLayout: TextLayoutData = params.layout as TextLayoutData
                val newStart = selection.a
                val startId = newStart.c
                val newEnd = selection.b
                val needsExpansion: Int
                // needsExpansion becomes 1 in two cases. The first is when both anchors share c
                // and have equal b. The second is when the leading anchor (the end if crossed,
                // otherwise the start) has b 0 and the other anchor's b equals the text length.
                // For example, with text length 5, uncrossed, start.b 0 and end.b 5, it gives 1.
                if (startId == newEnd.c) {
                    needsExpansion = if (newStart.b == newEnd.b) 1 else 0
                } else {
                    val crossedNow = selection.c
                    if ((if (crossedNow) newStart else newEnd).b == 0) {
                        val other = if (crossedNow) newEnd else newStart
                        needsExpansion = if ((currentLayout.layoutResult as G_2).a.a.a.length == other.b) 1 else 0
                    } else {
                        needsExpansion = 0
                    }
                }

                if (needsExpansion != 0) {
                    val text = (currentLayout.layoutResult as G_2).a.a.a
                    val previous = params.previousSelection as k?
                    if (previous != null && text.length != 0) {
                        val fullText = (currentLayout.layoutResult as G_2).a.a.a
                        val length = fullText.length
                        val isStartHandle = params.isStartHandle
                        // The offset that is moved belongs to the dragged handle: the layout's
                        // start offset for the start handle, its end offset otherwise.
                        val offset = if (isStartHandle) currentLayout.startOffset else currentLayout.endOffset
                        // At offset 0 the handle is moved to the next boundary after 0.
                        // Start-handle calls pass a new start and a null end, and end-handle calls
                        // pass a null start and a new end.
                        if (offset == 0) {
                            val next = TextOffsets.nextBoundary(0, fullText)
                            selection = if (isStartHandle) {
                                k.a(selection, n_2.l(selection.a, currentLayout, next), null, true, 2)
                            } else {
                                k.a(selection, null, n_2.l(selection.b, currentLayout, next), false, 1)
                            }
                        } else if (offset == length) {
                            // At the end of the text the handle moves back to the boundary before
                            // the length. Here the third argument is false for the start handle
                            // and true for the end handle, the reverse of the offset-0 case.
                            val previousOffset = TextOffsets.previousBoundary(length, fullText)
                            selection = if (isStartHandle) {
                                k.a(selection, n_2.l(selection.a, currentLayout, previousOffset), null, false, 2)
                            } else {
                                k.a(selection, null, n_2.l(selection.b, currentLayout, previousOffset),  true, 1)
                            }
                        } else {
                            if (previous != null && previous.c) {
                                // handlesCrossed mirrors the earlier selection's c flag.
                                handlesCrossed = true
                            }

                            // The xor picks the direction. An uncrossed start handle moves back
                            // and an uncrossed end handle moves forward, and a crossed earlier
                            // selection flips both. For example, a start handle at offset 4,
                            // uncrossed, moves to previousBoundary(4).
                            val newOffset = if (isStartHandle xor handlesCrossed) TextOffsets.previousBoundary(offset, fullText) else TextOffsets.nextBoundary(offset, fullText)
                            selection = if (isStartHandle) {
                                k.a(selection, n_2.l(selection.a, currentLayout, newOffset), null, handlesCrossed, 2)
                            } else {
                                k.a(selection, null, n_2.l(selection.b, currentLayout, newOffset), handlesCrossed, 1)
                            }
                        }
                    }
                }
            }
        }
        return selection
    }

    /**
     * Kind 26 accepts any overlap, while other kinds require other to contain the centre of
     * bounds. A box that overlaps other but whose centre lies outside is therefore included only
     * for kind 26.
     */
    override fun isIncluded(bounds: Bounds, other: Bounds): Boolean {
        when(kind) {
            26 -> {
                return bounds.overlaps(other)
            }
            else -> {
                return other.contains(bounds.center())
            }
        }
    }

    /**
     * Does nothing for every kind.
     */
    override fun onFragmentSelected(fragment: androidx.fragment.app.Fragment) {

    }

    /**
     * Does nothing for every kind.
     */
    override fun onDeleted(name: String, options: com.google.firebase.FirebaseOptions) {

    }

    /**
     * Converts a serialized record into a key holder, checking the type URL, proto version, key
     * length and ID requirement in that order.
     */
    @Throws(GeneralSecurityException::class)
    override fun e(key: SerializedKeyRecord): AesCmacKeyHolder {

        // This check sits outside the try, so a wrong type URL escapes as IllegalArgumentException
        // rather than GeneralSecurityException.
        if ((key.typeUrl as String) != "type.googleapis.com/google.crypto.tink.AesCmacKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesCmacParameters.parseParameters")
        } else {
            try {
                val proto = AesCmacKeyProto.parseFrom(
                    key.value as com.google.crypto.tink.shaded.protobuf.k,
                    t_2.a()
                )
                // Any version other than 0 is rejected before the key bytes are read.
                if (proto.version() != 0) {
                    throw GeneralSecurityException("Only version 0 keys are accepted")
                } else {
                    // Parameters combine the proto's params with the record's output prefix type,
                    // and the variant checked below comes from them.
                    val parameters = KeyFormat.fromProto(proto.params(), key.outputPrefixType as PrefixType)
                    val secret = AesCmacSecret.copyFrom(proto.keyValue().u())
                    val idRequirement = key.idRequirement as Int?
                    if (secret.bytes.size != 32) {
                        throw GeneralSecurityException("Invalid key size")
                    } else {
                        val noPrefix = CmacVariant.NO_PREFIX
                        val variant = parameters.variant
                        // An ID requirement must be present exactly when the variant is not
                        // NO_PREFIX. Either mismatch throws.
                        if (variant != noPrefix && idRequirement == null) {
                            throw GeneralSecurityException("Cannot create key without ID requirement with format with ID requirement")
                        } else if (variant == noPrefix && idRequirement != null) {
                            throw GeneralSecurityException("Cannot create key with ID requirement with format without ID requirement")
                        } else {
                            return AesCmacKeyHolder(parameters, secret, idRequirement)
                        }
                    }
                }
            } catch (e: com.google.crypto.tink.shaded.protobuf.G_2) {
                throw GeneralSecurityException("Parsing AesCmacKey failed")
            } catch (e: IllegalArgumentException) {
                throw GeneralSecurityException("Parsing AesCmacKey failed")
            }
        }
    }

    /**
     * Returns the same text with the identity offset mapping, so every original offset equals its
     * transformed offset.
     */
    override fun filter(text: androidx.compose.ui.text.f_2): FilteredText {
        return FilteredText(text, OffsetMappings.Identity)
    }

    override fun validate(obj: JSONObject, flag: Boolean): Boolean {
        try {
            // Validation succeeds only when the object has a "res" key. In that case the object is
            // modified in place by setting "status" to 200.
            if (obj.has("res")) {
                obj.put("status", 200)
                return true
            }
        } catch (e: org.json.JSONException) {
            // A JSONException from put is printed and the method returns false.
            e.printStackTrace()
        }
        return false
    }

    /**
     * Each listener is cast to Player.Listener before V() is called, so a listener of any other
     * type throws ClassCastException.
     */
    override fun invoke(listener: Any?) {
        (listener as Player.Listener).V()
    }

    /**
     * Kind 0 builds a UserAgentVersionPublisher, and kinds 3 to 8 each delegate to a different
     * FirebaseSessionsRegistrar method.
     */
    override fun create(r: r_2): Any {
        when(kind) {
            0 -> {
                // Collects every LibraryVersion registered in the container.
                val libraryVersions = r.setOf(LibraryVersion::class.java)

                // ActionListener.instance is created lazily. The second read inside the class lock
                // stops two threads from each storing a new ActionListener(0) when both saw null
                // on the first read.
                var registrar: ActionListener? = ActionListener.instance
                if (registrar == null) {
                    synchronized(ActionListener::class.java) {
                        registrar = ActionListener.instance
                        if (registrar == null) {
                            registrar = ActionListener(0)
                            ActionListener.instance = registrar
                        }
                    }
                }

                val userAgentVersionPublisher: UserAgentVersionPublisher =
                    UserAgentVersionPublisher(
                        libraryVersions, registrar
                    )

                return userAgentVersionPublisher
            }

            3 -> {
                return FirebaseSessionsRegistrar.f(r)
            }

            4 -> {
                return FirebaseSessionsRegistrar.e(r)
            }

            5 -> {
                return FirebaseSessionsRegistrar.d(r)
            }

            6 -> {
                return FirebaseSessionsRegistrar.c(r)
            }

            7 -> {
                return FirebaseSessionsRegistrar.a(r)
            }

            8 -> {
                return FirebaseSessionsRegistrar.b(r)
            }
            else -> {

            }
        }

        // Kinds 1, 2 and any value not matched above fall through to AbtRegistrar.a.
        return AbtRegistrar.a(r)
    }

    override fun then(result: Any?): Task<Any?> {
        // The result is ignored, and an already completed task with a null result is returned.
        return com.google.android.gms.tasks.Tasks.forResult(null)
    }
}
