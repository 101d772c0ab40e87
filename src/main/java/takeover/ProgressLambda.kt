package takeover

/** The takeover progress bar's value: the share of pages seen. */
class ProgressLambda(private val progress: Float) : () -> Float {
    override fun invoke(): Float = progress
}
