// Stand-in for the shrunk member names under which the app's merged animator listener reaches the served
// BottomSheetBehavior: K = setStateInternal, U = the sheet view's reference.
package com.google.android.material.bottomsheet

import java.lang.ref.WeakReference

fun BottomSheetBehavior<*>.K(state: Int) = setStateInternal(state)

val BottomSheetBehavior<*>.U: WeakReference<*>? get() = viewRef
