package parameters

import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.core.parameter.ParametersHolder

/**
 * The parameters a view model definition receives: those the producer gives (none without one),
 * with the creation extras of the request kept beside them.
 */
class ParametersProvider(
    producer: (() -> ParametersHolder)?,
    val extras: CreationExtras
) : ParametersHolder(producer?.invoke()?.values?.toMutableList() ?: mutableListOf(), null)
