/*
 * Callback whose type picks one of two jobs for the games dialog fragment. Type 0 receives
 * research group data and, on the first tab, shows either that research or the group list. Any
 * other type receives a header image URL and shows or hides the header image and overlay.
 */
package app.ui2

import android.view.View
import app.photo.ImageLoader2
import data.ResearchGroupData
import fragments.ListFragment
import fragments.ResearchFragment

class MultiModeCallback(private val owner: GamesDialogFragment,private val type: Int):
    (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when(type){
            0 -> {
                val data = value as ResearchGroupData?
                if (owner.researchEnabled && (owner.pushType.isEmpty() || owner.pushType == "pesquisa")) {
                    // Acts only while the first tab is selected, so research updates that arrive
                    // on other tabs change nothing on screen.
                    if (owner.viewHolder!!.tabLayout.selectedTabPosition == 0) {
                        if (data != null) {
                            owner.fragmentNavigator!!.a(
                                ResearchFragment(data),
                                "PalpitesFragment",
                                "Jogos")
                        } else {
                            // Example: pushType "pesquisa" and gameId 42 with null data show
                            // ListFragment(42), then reset to "" and -1, so the next null value
                            // shows ListFragment(-1).
                            owner.fragmentNavigator!!.d(
                                    ListFragment(owner.gameId),
                                    "GrupoPesquisaFragment",
                                    "Jogos",
                                    true)

                            owner.pushType = ""
                            owner.gameId = -1
                        }
                    }
                }
            }
            else -> {
                // trim { it <= ' ' } strips spaces and control characters, so a null, empty or
                // whitespace-only URL hides both views instead of loading.
                val url = value as String?
                if (url == null || url.trim { it <= ' ' }.isEmpty()) {
                    owner.viewHolder!!.headerImage.visibility = View.GONE
                    owner.viewHolder?.headerOverlay?.visibility = View.GONE
                    return
                }
                owner.viewHolder!!.headerImage.visibility = View.VISIBLE
                owner.viewHolder?.headerOverlay?.visibility = View.VISIBLE
                // The views are shown before the load starts; requireActivity throws if the
                // fragment is no longer attached.
                ImageLoader2.loadImage((owner.requireActivity()), url, owner.viewHolder!!.headerImage)
            }
        }
    }
}
