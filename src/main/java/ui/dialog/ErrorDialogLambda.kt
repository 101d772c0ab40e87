/*
 * Composes an error card. A padded box with a background colour and a dimension-sized shape holds
 * a horizontally centred column with an optional title, an optional message, and a full-width row
 * whose "Ok" text calls onAction when clicked. Each of the three layout nodes follows the same
 * order: read the composite hash and locals, resolve the modifier, start the node, then set its
 * measure policy, locals, hash and modifier. Font sizes are dimension resources converted to dp
 * and then scaled through the density's FontScaling.
 */
package ui.dialog

import A0.k
import K.T_2
import L0.p_2
import androidx.compose.foundation.layout.G_2
import androidx.compose.foundation.layout.H_2
import androidx.compose.foundation.layout.J_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.h_2
import androidx.compose.foundation.layout.m_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.FontScaling
import callbacks.CallbackLambda
import com.twitter.sdk.android.tweetcomposer.UiUtils
import i0.t_2

internal class ErrorDialogLambda(val title: String, val density: Density, val message: String, val onAction: () -> Unit) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // Only bits 0, 1 and 3 of p2 are kept. p2 = 2 matches, while p2 = 3 does not because bit 0
        // is set, so a set bit 0 or 3 always runs the body. A match also needs p1.r() to be true
        // before p1.v() replaces everything below.
        if ((p2 and 0xb) == 2 && p1.r()) {
            p1.v()
        } else {
            val companion = androidx.compose.ui.j_2.a
            val cardModifier: Modifier = J_2.b(h_2.p(companion, UiUtils.dimenToDp(2131165463, p1), 0.0f, 2), 1.0f)
            val cardShape: F.d_2 = F.e.a(UiUtils.dimenToDp(2131165860, p1))
            val boxModifier: Modifier = h_2.n(androidx.compose.foundation.a_2.b(cardModifier, t_2.d, cardShape),
                    UiUtils.dimenToDp(2131165267, p1))

            // Outer box
            val boxPolicy: MeasurePolicy = m_2.e(androidx.compose.ui.b_2.e, false)
            // Hash and locals are captured before the node is started and are written to it only
            // afterwards. The column and the row repeat the same steps with their own values.
            val boxHash = p1.D()
            val boxLocals: PersistentCompositionLocalMap = p1.y()
            val boxContent: Modifier = b0.d_2.d(p1, boxModifier)
            val createNode: k = A0.i_2.b
            // If the composer's s() value is not an Applier, O.d_2.C() runs before any node is
            // emitted.
            if (p1.s() !is Applier<*>) {
                O.d_2.C()
            }
            p1.q()
            // p1.l() picks the branch: when it is true, createNode goes to p1.t, otherwise p1.z()
            // runs. The hash check further down reads the same flag.
            if (p1.l()) {
                p1.t(createNode)
            } else {
                p1.z()
            }
            val setMeasurePolicy: A0.h_2 = A0.i_2.e
            O.d_2.N(p1, boxPolicy, setMeasurePolicy)
            val setLocals: A0.h_2 = A0.i_2.d
            O.d_2.N(p1, boxLocals, setLocals)
            val setCompositeHash: A0.h_2 = A0.i_2.f
            // The hash setter runs only when p1.l() is true or p1.f() differs from boxHash, so an
            // equal value is not written again.
            if (p1.l() || p1.f() != boxHash) {
                Y0.c_2.q(boxHash, p1, boxHash, setCompositeHash)
            }
            val setModifier: A0.h_2 = A0.i_2.c
            O.d_2.N(p1, boxContent, setModifier)

            // Column holding title, message and button row
            val columnModifier: Modifier = J_2.m(companion, null, 3)
            val columnPolicy: androidx.compose.foundation.layout.t_2 = r_2.a(g_2.e, androidx.compose.ui.b_2.n, p1, 54)
            val columnHash = p1.D()
            val columnLocals: PersistentCompositionLocalMap = p1.y()
            val columnContent: Modifier = b0.d_2.d(p1, columnModifier)
            if (p1.s() !is Applier<*>) {
                O.d_2.C()
            }
            p1.q()
            if (p1.l()) {
                p1.t(createNode)
            } else {
                p1.z()
            }
            O.d_2.N(p1, columnPolicy, setMeasurePolicy)
            O.d_2.N(p1, columnLocals, setLocals)
            if (p1.l() || p1.f() != columnHash) {
                Y0.c_2.q(columnHash, p1, columnHash, setCompositeHash)
            }
            O.d_2.N(p1, columnContent, setModifier)

            // Each optional section has its own p1.I(key)/p1.B() pair, which opens and closes
            // whether or not its text is drawn. The nested pair inside wraps only the font-size
            // lookup.
            p1.I(-145759685)
            val titleLength = title.length
            val fontScaling: FontScaling = density
            // An empty title (length 0) draws neither the text nor its spacer. A non-empty title
            // draws the text followed by a spacer sized with the same dimension as the card shape,
            // and the message block below follows the same rule.
            if (titleLength != 0) {
                p1.I(-145752911)
                val titleSize = fontScaling.c(UiUtils.dimenToDp(2131165268, p1))
                p1.B()
                val titleFont: p_2 = Ma.g_2.e(N7.a_2.b(2131296262))
                val textColor = t_2.b
                T_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.J_2(textColor, titleSize, null, titleFont, 0L, 3, 0L, 0, 16744412), p1, 0, 0,
                        65534)
                h_2.d(p1, J_2.d(companion, UiUtils.dimenToDp(2131165860, p1)))
            }
            p1.B()

            p1.I(-145740390)
            if (message.length != 0) {
                p1.I(-145733679)
                val messageSize = fontScaling.c(UiUtils.dimenToDp(2131165220, p1))
                p1.B()
                val messageFont: p_2 = Ma.g_2.e(N7.a_2.b(2131296265))
                val textColor = t_2.b
                T_2.b(message, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        androidx.compose.ui.text.J_2(textColor, messageSize, null, messageFont, 0L, 3, 0L, 0, 16744412), p1, 0, 0,
                        65534)
                h_2.d(p1, J_2.d(companion, UiUtils.dimenToDp(2131165860, p1)))
            }
            p1.B()

            p1.I(-145721557)
            // With title "" and message "", neither block above drew anything, so this spacer
            // alone sits above the button row. If either string is non-empty, it is skipped.
            if (message.length == 0 && title.length == 0) {
                h_2.d(p1, J_2.d(companion, UiUtils.dimenToDp(2131165267, p1)))
            }
            p1.B()

            // Button row
            val rowModifier: Modifier = J_2.b(companion, 1.0f)
            val rowPolicy: H_2 = G_2.b(g_2.b, androidx.compose.ui.b_2.j, p1, 6)
            val rowHash = p1.D()
            val rowLocals: PersistentCompositionLocalMap = p1.y()
            val rowContent: Modifier = b0.d_2.d(p1, rowModifier)
            if (p1.s() !is Applier<*>) {
                O.d_2.C()
            }
            p1.q()
            if (p1.l()) {
                p1.t(createNode)
            } else {
                p1.z()
            }
            O.d_2.N(p1, rowPolicy, setMeasurePolicy)
            O.d_2.N(p1, rowLocals, setLocals)
            if (p1.l() || p1.f() != rowHash) {
                Y0.c_2.q(rowHash, p1, rowHash, setCompositeHash)
            }
            O.d_2.N(p1, rowContent, setModifier)

            p1.I(-83209904)
            val buttonSize = fontScaling.c(UiUtils.dimenToDp(2131165220, p1))
            p1.B()
            val buttonFont: p_2 = Ma.g_2.e(N7.a_2.b(2131296263))
            val buttonColor = i0.J_2.d(4290979870L)
            val buttonStyle = androidx.compose.ui.text.J_2(buttonColor, buttonSize, null, buttonFont, 0L, 3, 0L, 0, 16744412)

            // Remembered click handler, recreated when the action changes
            p1.I(-83199970)
            val action = onAction
            // The click handler is cached in the slot read by p1.f(). It is rebuilt only when
            // p1.H(action) returns true or the slot equals O.k.a, and p1.C stores the new
            // CallbackLambda so later passes reuse it.
            val actionChanged = p1.H(action)
            var clickHandler = p1.f()
            if (actionChanged || clickHandler == O.k.a) {
                clickHandler = CallbackLambda(action, 4)
                p1.C(clickHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = clickHandler as () -> Unit
            p1.B()
            T_2.b("Ok", androidx.compose.foundation.a_2.f(companion, false, null, onClick, 7), 0L, 0L, null, null, null, 0L,
                    null, null, 0L, 0, false, 0, 0, null, buttonStyle, p1, 6, 0, 65532)
            // There is one G() per node opened above, closing the row, then the column, then the
            // box.
            p1.G()
            p1.G()
            p1.G()
        }
    }
}
