/*
 * Animation listener that only acts when an animation ends, hiding a view in one of three owners
 * chosen by type. Type 0 hides the games dialog's animated layout, type 1 hides the games
 * fragment's header, and any other type collapses a club list view to zero height.
 */
package app.ui2

import android.view.View
import android.view.animation.Animation
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import fragments.ClubsFragment
import fragments.GamesFragment

class FragmentAnimationListener(private val owner: Fragment,private val type: Int):
    Animation.AnimationListener{

    private fun ignoreAnimationStart(animation: Animation?){

    }

    private fun ignoreAnimationEnd(animation: Animation?){

    }


    private fun ignoreAnimation(animation: Animation?){

    }

    private fun ignoreAnimationRepeat(animation: Animation?){

    }

    override fun onAnimationStart(animation: Animation?) {

    }

    /**
     * Acting at the end keeps the view on screen for the whole animation; GONE then removes it
     * from layout.
     */
    override fun onAnimationEnd(animation: Animation?) {

    when(type){
            0 -> {
                val viewHolder = (owner as GamesDialogFragment).viewHolder!!
                viewHolder.animatedLayout!!.visibility = View.GONE
            }
            1 -> {
                val homeViews = (owner as GamesFragment).homeViews
                (homeViews.headerLayout as View).visibility = View.GONE
            }
            else -> {
                // -1 is MATCH_PARENT width and 0 is the height, so the view keeps full width but
                // takes no vertical space; requestLayout makes the new params take effect.
                val viewHolderGroup = (owner as ClubsFragment)
                (viewHolderGroup.clubViews.k as RecyclerView).layoutParams = LinearLayout.LayoutParams(-1,0)
                (viewHolderGroup.clubViews.k as RecyclerView).requestLayout()
            }
        }
    }

    override fun onAnimationRepeat(animation: Animation?) {

    }
}
