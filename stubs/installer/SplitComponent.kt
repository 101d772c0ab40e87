// Stand-in for Play Core's split-install component: its manager provider hands out the manager of
// the real SplitInstallManagerFactory for the component's context.
package installer

import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.google.android.play.core.splitinstall.internal.zzcb
import contexts.SplitContext

class SplitComponent(private val splitContext: SplitContext) {
    val managerProvider: zzcb = zzcb { SplitInstallManagerFactory.create(splitContext.context) }
}
