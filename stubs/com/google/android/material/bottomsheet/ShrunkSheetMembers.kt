// Stand-in for the shrunk member names under which the app's merged animator listener reaches the served
// BottomSheetBehavior: K = setStateInternal, U = the sheet view's reference, M = its drag helper.
package com.google.android.material.bottomsheet

import androidx.customview.widget.ViewDragHelper
import java.lang.ref.WeakReference

fun BottomSheetBehavior<*>.K(state: Int) = setStateInternal(state)

val BottomSheetBehavior<*>.U: WeakReference<*>? get() = viewRef

val BottomSheetBehavior<*>.M: ViewDragHelper? get() = viewDragHelper
