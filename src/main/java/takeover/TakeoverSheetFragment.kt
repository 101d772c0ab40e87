/*
 * Hosts the takeover pages in a bottom-sheet dialog whose window and ComposeView both get a
 * ColorDrawable(0) background. When the view is created, it starts a coroutine on the view model
 * that either loads the pages held in solsato or loads by atLastPage, then composes
 * TakeoverContentLambda. The page content writes lastPageReached and uses behavior and
 * takeoverViewModel, and dismissal ends by calling onDismissed.
 */
package takeover

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.S0_2
import androidx.lifecycle.J_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.garrevio.solsato.model.TakeoverModel
import com.garrevio.solsato.model.NavData
import androidx.compose.runtime.internal.ComposableLambda as ComposableLambdaHolder
import app.coroutines.CoroutineLauncher
import app.ui2.DialogShowListener as ShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog as BaseSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseSheetFragment
import app.solsato.viewmodel.LoadPagesAction
import viewmodel.LoadTakeoverAction
import app.solsato.viewmodel.TakeoverViewModel

/**
 * Bottom sheet showing solsato. Its pages come from solsato when set, else from a load keyed
 * by atLastPage.
 */
class TakeoverSheetFragment : BaseSheetFragment() {
    /**
     * Must be set before onCreateView, which builds the ComposeView with it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    internal lateinit var context: Context
    var atLastPage: Int = 0
    lateinit var takeoverViewModel: TakeoverViewModel
    var solsato: List<TakeoverModel>? = null
    var lastPageReached: Boolean = false
    /**
     * Assigned outside this class; TakeoverPageContent sets its state inside a try, so a missing
     * value is only logged.
     */
    lateinit var behavior: BottomSheetBehavior<*>
    var onPageSelected: (NavData) -> Unit = TakeoverLambdas.emptyAction
    var onDismissed: Function0<*> = NoOpAction.instance

    override fun onCreateDialog(bundle: Bundle?): Dialog {
        // The superclass dialog is cast to BottomSheetDialog; any other dialog type would throw
        // ClassCastException.
        val dialog: Dialog = super.onCreateDialog(bundle) as BaseSheetDialog
        val window = dialog.window!!
        window.decorView.background = ColorDrawable(0)
        dialog.setOnShowListener(ShowListener(this, 1))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View {
        val pages = solsato
        if (pages != null) {
            // Pages already held go to LoadPagesAction; otherwise LoadTakeoverAction loads by
            // atLastPage. Either way, the load starts before the ComposeView exists.
            CoroutineLauncher.launch(J_2.k(takeoverViewModel), null, 0, LoadPagesAction(takeoverViewModel, pages, null), 3)
        } else {
            val scope = J_2.k(takeoverViewModel)
            CoroutineLauncher.launch(scope, null, 0, LoadTakeoverAction(takeoverViewModel, atLastPage, null), 3)
        }
        val view = ComposeView(context, null, 6)
        view.background = ColorDrawable(0)
        view.setViewCompositionStrategy(S0_2.a)
        val content = TakeoverContentLambda(this, 1)
        // The content is TakeoverContentLambda capturing this fragment, wrapped under a fixed key.
        view.setContent(ComposableLambdaHolder(-1888149389, content, true) as Function2<Composer, Int, Unit>)
        return view
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after the base dismissal handling; the default NoOpAction does nothing.
        onDismissed.invoke()
    }
}
