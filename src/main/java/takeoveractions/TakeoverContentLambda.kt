package takeoveractions

import com.garrevio.solsato.model.TakeoverModel

/** What the takeover's content does when its button is pressed: it gets the model and true. */
typealias TakeoverContentLambda = (TakeoverModel, Boolean) -> Unit
