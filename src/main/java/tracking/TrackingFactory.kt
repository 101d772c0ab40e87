package tracking

import android.content.Context
import androidx.appcompat.widget.FragmentsHolderController
import androidx.fragment.app.Fragment
import app.photo.ImageLoader2

/**
 * Told by a fragment holder (FragmentsHolderController) which fragment it shows; records the change as user action
 * [kind] once the fragment has a context.
 */
class TrackingFactory(val kind: Int) : FragmentsHolderController.FragmentListener {
    override fun onFragmentSelected(fragment: Fragment) {
        val context: Context = fragment.context ?: return
        ImageLoader2.track(context, kind)
    }
}
