/*
 * Bundles no-op or pass-through implementations of a Compose Shape, a Dagger Factory, a Play
 * services ResultConverter and a Picasso RequestTransformer. Only toString depends on kind. The
 * companion adds tab indicator geometry and helpers that build q9.k values from hex, strings or
 * byte ranges. positionIndicator relies on createRectForTab for both tabs it moves between, so
 * both ends follow the same rectangle rules.
 */
package app.photo

import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import com.google.android.datatransport.runtime.dagger.internal.Factory
import com.google.android.gms.common.api.Result
import com.google.android.gms.common.internal.PendingResultUtil.ResultConverter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabViews
import com.squareup.picasso.Picasso.RequestTransformer
import i0.G_2
import i0.I_2
import com.squareup.picasso.Request as z_2

// Shared implementation of several single-method interfaces; kind 1 describes itself as a rectangle shape.
open class ViewHelper(val kind: Int) : Shape, Factory<Any?>,
    ResultConverter<Result?, Any?>, RequestTransformer {
    fun getScaleFactor(a: Float, b: Float): Float {
        // Both inputs are ignored, so the factor is 1.0 for every call.
        return 1.0f
    }

    override fun get(): Any {
        return n3.b_2(0)
    }

    /**
     * data must be an AccessibilityNodeInfoCompat, otherwise ClassCastException is thrown; its
     * bounds in parent are written into outBounds.
     */
    fun obtainBounds(data: Any?, outBounds: Rect?) {
        (data as androidx.core.view.accessibility.AccessibilityNodeInfoCompat).getBoundsInParent(outBounds)
    }

    @Throws(androidx.datastore.core.CorruptionException::class)
    fun c(exception: androidx.datastore.core.CorruptionException): Any {
        // Rethrows the same exception unchanged instead of supplying a value.
        throw exception
    }

    override fun convert(result: Result): Any? {
        // Every result converts to null.
        return null
    }

    override fun transformRequest(request: z_2): z_2 {
        // Returns the request unchanged, so Picasso loads exactly what was asked.
        return request
    }

    fun b(
        size: Long,
        layoutDirection: S0.j_2,
        density: Density
    ): I_2 {
        // layoutDirection and density are not used; only size is passed on.
        return G_2(Ma.g_2.f(0L, size))
    }

    fun positionIndicator(
        tabLayout: TabLayout,
        startView: View?,
        endView: View?,
        positionOffset: Float,
        indicatorDrawable: Drawable
    ) {
        // A null view yields an empty RectF, whose edges are all zero.
        val startRect = createRectForTab(tabLayout, startView)
        val endRect = createRectForTab(tabLayout, endView)
        // Only the horizontal edges move, while top and bottom are copied from the drawable's
        // current bounds. Each of left and right combines the start and end tab edge with
        // positionOffset through W3.a_2.c.
        indicatorDrawable.setBounds(
            W3.a_2.c(
                startRect.left.toInt(),
                positionOffset,
                endRect.left.toInt()
            ),
            indicatorDrawable.bounds.top,
            W3.a_2.c(
                startRect.right.toInt(),
                positionOffset,
                endRect.right.toInt()
            ),
            indicatorDrawable.bounds.bottom
        )
    }

    override fun toString(): String {
        return when (kind) {
            // Only kind 1 overrides the name; any other kind falls back to the default object
            // string.
            1 -> "RectangleShape"
            else -> super.toString()
        }
    }

    companion object {
        // Bounds of a tab's content, at least 24dp wide, or of the whole tab view.
        fun createRectForTab(tabLayout: TabLayout, tabView: View?): RectF {
            if (tabView == null) return RectF()
            // Content-sized bounds are used only when the indicator is not full width and the view
            // is a TabView.
            if (!tabLayout.isTabIndicatorFullWidth && (tabView is TabLayout.TabView)) {
                val contentWidth: Int = TabViews.contentWidth(tabView)
                val contentHeight: Int = TabViews.contentHeight(tabView)
                val offset: Int = com.google.android.material.internal.ViewUtils.dpToPx(
                    tabView.getContext(), 24
                ).toInt()
                var width: Int = contentWidth
                if (contentWidth < offset) {
                    width = offset
                }
                // Example: a tab spanning 100 to 300 with content 40px wide and a 72px minimum
                // (24dp at density 3) gets width 72, so its rect runs from 164 to 236. Integer
                // halving drops odd pixels, so a width of 73 still gives halves of 36.
                val cx: Int = (tabView.getLeft() + tabView.getRight()) / 2
                val cy: Int = (tabView.getTop() + tabView.getBottom()) / 2
                val halfWidth: Int = width / 2
                val halfHeight: Int = contentHeight / 2
                return RectF(
                    (cx - halfWidth).toFloat(),
                    (cy - halfHeight).toFloat(),
                    (cx + halfWidth).toFloat(),
                    (cy + halfHeight).toFloat()
                )
            } else {
                return RectF(
                    tabView.getLeft().toFloat(),
                    tabView.getTop().toFloat(),
                    tabView.getRight().toFloat(),
                    tabView.getBottom().toFloat()
                )
            }
        }

        @Throws(IllegalArgumentException::class)
        fun hexToBytes(hex: String): q9.k {
            // An odd length, such as "abc", throws IllegalArgumentException with the input in its
            // message.
            require(hex.length % 2 == 0) { "Unexpected hex string: $hex" }

            val result = ByteArray(hex.length / 2)
            for (i in result.indices) {
                val d1: Int = r9.b_2.a(hex[i * 2])
                val d2: Int = r9.b_2.a(hex[i * 2 + 1])
                // Two digit values, d1 and d2, make one byte; with 10 and 11 this is 10 * 16 + 11
                // = 171, stored as the signed byte -85.
                result[i] = ((d1 shl 4) + d2).toByte()
            }

            return q9.k(result)
        }

        fun stringToBytes(s: String): q9.k {
            val bytes: q9.k = q9.k(s.toByteArray(Charsets.UTF_8))
            bytes.c = s
            return bytes
        }

        // -1234567890 stands for "up to the end of the array".
        fun bytesRange(bytes: ByteArray, offset: Int, byteCount: Int): q9.k {
            var count = byteCount
            // The sentinel sets count to the whole array length, so it covers the entire array
            // only when offset is 0; for example, 10 bytes at offset 0 copy all 10.
            if (count == -1234567890) {
                count = bytes.size
            }
            q9.b_2.e(bytes.size, offset, count)
            // Copies from offset up to offset + count into a new array; for example, offset 2 and
            // count 3 take indices 2, 3 and 4.
            return q9.k(bytes.copyOfRange(offset, offset + count))
        }
    }
}
