// Stand-in for the shrunk member names under which the app's merged animator listener reaches the served
// SideSheetBehavior: x = setStateInternal, p = the sheet view's reference (private there, so read by
// reflection).
package com.google.android.material.sidesheet

import java.lang.ref.WeakReference

fun SideSheetBehavior<*>.x(state: Int) = setStateInternal(state)

val SideSheetBehavior<*>.p: WeakReference<*>?
    get() = SideSheetBehavior::class.java.getDeclaredField("viewRef").apply { isAccessible = true }.get(this) as WeakReference<*>?
