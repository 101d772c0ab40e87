// Stand-in for the shrunk member names under which the app's merged click listener reaches the served
// MaterialDatePicker's header toggle (confirm button w0, date selector q(), toggle button u0, input mode
// j0, u() = updateToggleContentDescription, t() = startPickerFragment; C() = isSelectionComplete). The
// members are private in the served class, so each name reaches the real one by reflection.
package com.google.android.material.datepicker

import android.widget.Button
import com.google.android.material.internal.CheckableImageButton

private fun MaterialDatePicker<*>.field(name: String): Any? =
    MaterialDatePicker::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

private fun MaterialDatePicker<*>.call(name: String, vararg args: Any?): Any? {
    val method = MaterialDatePicker::class.java.declaredMethods.first { it.name == name && it.parameterCount == args.size }
    method.isAccessible = true
    return method.invoke(this, *args)
}

val MaterialDatePicker<*>.w0: Button get() = field("confirmButton") as Button

fun MaterialDatePicker<*>.q(): DateSelector<*> = call("getDateSelector") as DateSelector<*>

fun DateSelector<*>.C(): Boolean = isSelectionComplete

val MaterialDatePicker<*>.u0: CheckableImageButton get() = field("headerToggleButton") as CheckableImageButton

var MaterialDatePicker<*>.j0: Int
    get() = field("inputMode") as Int
    set(value) = MaterialDatePicker::class.java.getDeclaredField("inputMode").run {
        isAccessible = true
        setInt(this@j0, value)
    }

fun MaterialDatePicker<*>.u(button: CheckableImageButton) {
    call("updateToggleContentDescription", button)
}

fun MaterialDatePicker<*>.t() {
    call("startPickerFragment")
}
