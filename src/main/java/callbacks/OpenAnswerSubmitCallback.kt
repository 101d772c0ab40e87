package callbacks

/**
 * Runs once a screen's answer has been saved. Kind 18 (the research screen's open answer) goes on
 * with the step the screen handed over, [next].
 */
class OpenAnswerSubmitCallback(private val kind: Int, private val owner: Any, private val next: Runnable) : Runnable {
    override fun run() {
        next.run()
    }
}
