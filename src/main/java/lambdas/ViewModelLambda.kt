package lambdas

/**
 * A value handed out when asked; [kind] tells the callers apart. Kind 12 gives a view model's
 * definition the parameters it is created with (KoinViewModelFactory).
 */
class ViewModelLambda(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = value
}
