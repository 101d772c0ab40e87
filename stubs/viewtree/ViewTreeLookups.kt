// Stands in for the view-tree lookups of androidx.savedstate under the name the code gives them: a view's parent
// view, and the saved-state registry owner a view holds in its tag (the id ByteUtils.setSavedStateRegistryOwner sets).
package viewtree

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner

object ViewTreeLookups {
    @JvmField
    val PARENT: Function1<Any?, Any?> = { view -> (view as View).parent as? View }

    @JvmField
    val SAVED_STATE_OWNER: Function1<Any?, Any?> = { view ->
        (view as View).getTag(2131363157) as? SavedStateRegistryOwner
    }
}
