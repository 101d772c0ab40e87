/*
 * Watches fragment lifecycles and finishes the given activity as soon as a GamesDialogFragment is
 * destroyed; other fragments are ignored.
 */
package app.callbacks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.ui2.GamesDialogFragment
import br.talvoria.flamengo.GenericActivity

/**
 * Finishes [activity] when the reported fragment is a [GamesDialogFragment].
 */
class FinishOnBadgeFragmentCallback(
  private val activity: GenericActivity,
) : FragmentManager.FragmentLifecycleCallbacks() {
  override fun onFragmentDestroyed(
    fm: FragmentManager,
    f: Fragment,
  ) {
    if (f is GamesDialogFragment) {
      activity.finish()
    }
  }
}
