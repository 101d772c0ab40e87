package app.ui

import com.google.android.gms.tasks.OnSuccessListener

/**
 * Hands a task's result to a plain function, so a Kotlin function can be added as a Tasks success
 * listener.
 */
class SuccessListenerAdapter<T>(private val onResult: (T) -> Unit) : OnSuccessListener<T> {
    override fun onSuccess(result: T) {
        onResult(result)
    }
}
