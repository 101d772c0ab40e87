// Stand-in for a list screen's composable section content (its body is not in the first commit): made with the
// sections and the delete callback; it composes nothing.
package app.ui

import androidx.compose.runtime.Composer
import listactions.DeleteCallback
import listmodel.SectionList

class SectionContentLambda(@JvmField val kind: Int, @JvmField val sections: SectionList, @JvmField val onDelete: DeleteCallback) :
    Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {}
}
