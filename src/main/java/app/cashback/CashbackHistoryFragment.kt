/*
 * Shows a cashback history screen whose amounts can be masked by a toggle. onCreateView inflates
 * the layout and fills a CashbackHistoryViews holder with the root, three text views, the secret
 * button and the list. It also reads the optional "id", "fromStore" and "secretVisibility"
 * arguments, loads the two eye icons and attaches the toggle listener. onShow must run after
 * onCreateView because it unwraps fromStore and cardId with !!. It then gets an activity-scoped
 * CashbackViewModel and a fragment-scoped StatementViewModel, seeds and registers the secret and
 * items values, and sends the getCashbackHistory GET request. onHide undoes both registrations
 * using this fragment as the key.
 */
package app.cashback

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import gb.ApiRequest
import app.cashback.ui.MultiViewAdapter
import br.talvoria.flamengo.R
import androidx.media3.extractor.text.CallbackDispatcher
import cashback.CashbackViewModel
import cashback.CashbackCallback as OkCallbackAdapter
import cashback.StatementViewModel
import fragments.LazyLoadFragment
import androidx.core.content.res.ResourcesCompat as ResourceCompat
import app.player.DrawableTintHooks as CashbackHistoryViews

import java.util.Locale

open class CashbackHistoryFragment : LazyLoadFragment() {
    /**
     * Stays null unless the arguments hold "id". The store path unwraps it with !!, while both
     * paths pass it to appendNullableParam as it is.
     */
    var cardId: Int? = null
    var fromStore: Boolean? = false
    @JvmField var statementViewModel: StatementViewModel? = null
    @JvmField var adapter: MultiViewAdapter? = null
    /**
     * Used only to seed statementViewModel.secret when secret.e() returns null. A false default
     * and a null value both lead to false being seeded.
     */
    var secretVisibility: Boolean? = false
    @JvmField var eyeOpenIcon: Drawable? = null
    @JvmField var eyeClosedIcon: Drawable? = null
    lateinit var views: CashbackHistoryViews
    @JvmField var cashbackViewModel: CashbackViewModel? = null

    final override fun onShow() {
        val l1 = this.requireActivity()

        this.cashbackViewModel = ViewModelProvider(l1).get(CashbackViewModel::class.java)
        // The value passed to selectedPage depends only on fromStore, which must be non-null here.
        this.cashbackViewModel!!.selectedPage.l(if (this.fromStore!!) 270 else 269)
        this.statementViewModel = ViewModelProvider(this).get(StatementViewModel::class.java)

        // The null check keeps whatever the fragment-scoped StatementViewModel already holds, so a
        // ViewModel that outlived an earlier view keeps its toggle state.
        if (this.statementViewModel!!.secret.e() == null) {
            val t = this.secretVisibility
            if (t != null) {
                this.statementViewModel!!.secret.l(t)
            } else {
                this.statementViewModel!!.secret.l(false)
            }
        }

        // Both observers share this fragment and differ only by the selector 0 or 1. onHide passes
        // the same fragment to j on both values.
        this.statementViewModel!!.secret.f(this, CashbackHistoryObserver(this, 0))
        this.statementViewModel!!.items.f(this, CashbackHistoryObserver(this, 1))

        val vm2: StatementViewModel = this.statementViewModel!!
        val activity = this.requireActivity()
        val t = this.cashbackViewModel
        // The store request takes 275 and a required card id. The other request takes only the
        // activity and 274.
        val s = if (this.fromStore!!) {
            ApiRequest(
                    275,
                    this.cardId!!,
                    activity
            )
        } else {
            ApiRequest(
                    activity,
                    274
            )
        }
        // Appended on both paths under the key "id". On the store path cardId is already known to
        // be non-null.
        s.appendNullableParam(this.cardId, "id")
        // A successful response goes to the statement model with selector 7. A failure goes to the
        // activity-scoped cashback model.
        s.successCallback = CallbackDispatcher(vm2, 7)
        s.failureCallback = OkCallbackAdapter(t, 0)
        s.sendGetRequest("getCashbackHistory")
    }

    final override fun onHide() {
        // Mirrors the two f registrations in onShow, in reverse order, with this fragment as the
        // argument.
        this.statementViewModel!!.items.j(this)
        this.statementViewModel!!.secret.j(this)
    }

    /**
     * A balance of zero counts as positive. The amount is formatted as its absolute value with two
     * decimals in the default locale, then every '.' becomes ','. For example, -12.5 becomes
     * "-12.50" and then "-12,50". When secret.e() is false or null, six bullets are returned
     * whatever the balance.
     */
    fun formatBalance(balance: Double): String {
        val sign = if (balance >= 0.0) "+" else "-"
        return if (true == statementViewModel!!.secret.e()) {
            String.format(Locale.getDefault(), "%s%.2f", sign,
                    Math.abs(balance))
                    .replace('.', ',')
        } else {
            "\u2022\u2022\u2022\u2022\u2022\u2022"
        }
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching. The container only supplies layout parameters.
        val viewCashbackHistory = inflater.inflate(2131558579, container, false)

        // The slots hold the root, balance, spentMonth, monthlyCashback, secretBtn and
        // recyclerView, in that order. Later code casts quinaryTintIds to ImageButton and
        // primaryTintIds to View.
        val views = CashbackHistoryViews()
        views.primaryTintIds = viewCashbackHistory
        views.secondaryTintIds = viewCashbackHistory.findViewById<TextView>(R.id.balance)
        views.tertiaryTintIds = viewCashbackHistory.findViewById<TextView>(R.id.spentMonth)
        views.quaternaryTintIds = viewCashbackHistory.findViewById<TextView>(R.id.monthlyCashback)
        views.quinaryTintIds = viewCashbackHistory.findViewById<ImageButton>(R.id.secretBtn)
        views.senaryTintIds = viewCashbackHistory.findViewById<RecyclerView>(R.id.recyclerView)

        this.views = views

        // Each key is read only if present, so a missing key leaves the defaults in place: null id
        // and false flags.
        if (this.arguments != null) {
            val e1 = this.arguments!!

            if (e1.containsKey("id"))
                this.cardId = e1.getInt("id")

            if (e1.containsKey("fromStore"))
                this.fromStore = e1.getBoolean("fromStore")

            if (e1.containsKey("secretVisibility"))
                this.secretVisibility = e1.getBoolean("secretVisibility")
        }

        val res = this.requireActivity().getResources()
        this.eyeOpenIcon = ResourceCompat.getDrawable(res, 2131231203, null)
        this.eyeClosedIcon = ResourceCompat.getDrawable(this.requireActivity().getResources(), 2131231204, null)
        (this.views.quinaryTintIds as ImageButton).setOnClickListener(ClickDispatcher(this, 0))
        // Returns the inflated root, which was stored first in the holder.
        return this.views.primaryTintIds as View
    }
}
