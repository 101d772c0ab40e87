package ssoscreen

/** The module-load error dialog's dismiss request: the dialog closes only through its OK button. */
class ErrorDialogDismiss private constructor() : () -> Unit {
    override fun invoke() {}

    companion object {
        @JvmField
        val instance = ErrorDialogDismiss()
    }
}
