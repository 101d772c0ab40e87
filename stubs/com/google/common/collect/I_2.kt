// Stands in for the shrunk sink (com.google.common.collect.I_2) that media3's subtitle parsing hands each parsed
// result to: a is the one call, with the value.
package com.google.common.collect

fun interface I_2<T> {
    fun a(value: T)
}
