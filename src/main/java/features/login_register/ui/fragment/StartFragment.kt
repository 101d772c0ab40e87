/*
 * Builds the start screen by inflating the layout, confirming that four views exist, and wrapping
 * the root, card and two buttons in a g_2 binding. It attaches NavigateClickListener instances
 * with indices 2, 3 and 4, all sharing the activity's NavController. A missing view ends in a
 * NullPointerException that names its resource.
 */
package features.login_register.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.auth.listeners.NavigateClickListener
import app.photo.ImageLoader2
import com.google.crypto.tink.g_2

public class StartFragment : Fragment() {
    /**
     * Assigned only after all four views are found; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    public lateinit var binding: g_2

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Runs before inflation on every onCreateView, so it repeats whenever the view is
        // recreated.
        ImageLoader2.track(
            requireActivity(), 281
        )


        // Inflate the layout for this fragment
        val view = layoutInflater.inflate(2131558595, container, false)
        // Tracks the view being looked up, for the error message
        var missingViewId: Int = 2131362161
        // missingViewId moves forward before each lookup; for example, if the card and first
        // button exist but the image does not, the exception names 2131362447.
        val cardView =
            view.findViewById<CardView>(2131362161)
        if (cardView != null) {
            missingViewId = 2131362444
            val button: Button? = view.findViewById(2131362444)
            if (button != null) {
                missingViewId = 2131362447
                val imageView =
                    view.findViewById<ImageView>(2131362447)
                if (imageView != null) {
                    missingViewId = 2131362664
                    val secondButton: Button? = view.findViewById(2131362664)
                    if (secondButton != null) {
                        // imageView is only checked for presence and is not passed to the binding.
                        binding =
                            g_2(
                                view as ConstraintLayout,
                                cardView,
                                button,
                                secondButton
                            )

                        // Navigation
                        val navHostFragment =
                            requireActivity().supportFragmentManager
                                .findFragmentById(2131362536) as NavHostFragment
                        // The NavHostFragment must already exist in the activity under this ID, or
                        // the cast above throws.
                        val navController = navHostFragment.navController
                        (binding.d as Button).setOnClickListener(
                            NavigateClickListener(navController, 2)
                        )
                        (binding.c as Button).setOnClickListener(
                            NavigateClickListener(navController, 3)
                        )

                        (binding.b as CardView).setOnClickListener(
                            NavigateClickListener(navController, 4)
                        )

                        // The cast requires that binding member to hold a ConstraintLayout at
                        // runtime.
                        return binding.a as ConstraintLayout
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the resource name of the stored ID goes into
        // the message.
        val msg: String =
            "Missing required view with ID: ".plus(view.resources.getResourceName(missingViewId))
        throw NullPointerException(msg)
    }
}
