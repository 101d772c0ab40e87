package takeoverui

import androidx.compose.runtime.Composer
import app.solsato.util.ByteUtils
import com.garrevio.solsato.model.TakeoverModel
import takeoveractions.TakeoverContentLambda

/** Composes the takeover content again with the model and actions it was shown with. */
class TakeoverRestartLambda(
    private val model: TakeoverModel?,
    private val actions: TakeoverContentLambda,
    private val changed: Int,
    private val kind: Int
) : Function2<Composer, Int, Any?> {
    override fun invoke(composer: Composer, force: Int): Any? {
        ByteUtils.TakeoverContent(model, actions, composer, changed or 1)
        return Unit
    }
}
