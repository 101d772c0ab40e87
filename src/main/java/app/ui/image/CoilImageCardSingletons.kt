package app.ui.image

import W.b_2
import androidx.compose.runtime.internal.composableLambdaInstance

/** The image card's loading, success and error slots, made once from [ImageSlotLambda]'s shared instances. */
object CoilImageCardSingletons {
    @JvmField
    val loadingSlot: b_2 = composableLambdaInstance("loadingSlot".hashCode(), false, ImageSlotLambda.LOADING_SLOT)

    @JvmField
    val successSlot: b_2 = composableLambdaInstance("successSlot".hashCode(), false, ImageSlotLambda.SUCCESS_SLOT)

    @JvmField
    val errorSlot: b_2 = composableLambdaInstance("errorSlot".hashCode(), false, ImageSlotLambda.ERROR_SLOT)
}
