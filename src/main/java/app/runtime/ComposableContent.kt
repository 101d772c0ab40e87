package app.runtime

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer

/**
 * A list row's content in its lowered form: the column it is drawn in, the row's index and item,
 * whether it is the last row, then the composer and its changed flags.
 */
typealias ComposableContent = Function6<ColumnScope, Int, Any?, Boolean, Composer, Int, Unit>
