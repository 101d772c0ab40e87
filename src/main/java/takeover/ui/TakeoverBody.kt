package takeover.ui

import androidx.compose.runtime.Composer
import com.garrevio.solsato.model.TakeoverModel
import takeoveractions.TakeoverContentLambda

/** The takeover's content as the lowered code calls it, with its composer and change flags. */
object TakeoverComposables {
    @JvmStatic
    fun TakeoverBody(model: TakeoverModel, actions: TakeoverContentLambda, composer: Composer, changed: Int) {
        TakeoverContent(model, actions)
    }
}
