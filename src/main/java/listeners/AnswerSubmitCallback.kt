package listeners

import data.ResearchData
import fragments.ResearchFragment

/**
 * Runs once a research question's chosen answers have been saved. Kind 7 (the research screen)
 * goes on with the step the screen handed over, [next].
 */
class AnswerSubmitCallback(
    private val fragment: ResearchFragment,
    private val next: Runnable,
    private val research: ResearchData,
    private val kind: Int
) : Runnable {
    override fun run() {
        next.run()
    }
}
