/*
 * Shows the cashback FAQ screen. onCreate builds the view holder, shows the progress view and
 * reads an optional trackingId from the intent. initViewModel then gets a HomeViewModel, observes
 * its errorMessage and result streams, and sends a getCashbackFaq request whose success and
 * failure callbacks are bound to that view model. addFaqItem inflates one FAQ row into the
 * container and replaces whatever was there.
 */
package features.cashback.activities

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import gb.ApiRequest
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R
import cashback.HomeCallback
import cashback.HomeViewModel
import cashback.ui.CashbackHelpObserver
import clicklisteners.ClickListenerAdapter
import com.yubico.yubikit.core.a_2
import helpers.Logger2
import holders.ViewHolder

open class CashbackHelpActivity : MainActivity() {
    /**
     * -1 means no tracking id. It is set from the intent in onCreate, so initViewModel sends the
     * id only if it runs after onCreate has read the extra.
     */
    var trackingId: Int = -1
    @JvmField var viewHolder: ViewHolder? = null
    lateinit var viewModel: HomeViewModel

    final override fun initViewModel() {
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        val provider = a_2.j(extras, "defaultCreationExtras", store, factory, extras)
        val modelClass = HomeViewModel::class
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The view model is stored under the provider's default key for its class
        viewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass.java) as HomeViewModel
        viewModel.errorMessage.observe(this, CashbackHelpObserver(this,0))
        viewModel.result.observe(this, CashbackHelpObserver(this,1))

        val homeViewModel = viewModel
        val id = trackingId
        // For example, trackingId 42 keeps this request, while the default -1 replaces it at the
        // next line.
        var req = ApiRequest(this, id)
        // Without a tracking id the request is built without one
        if (id == -1) {
            req = ApiRequest(this)
        }
        // Both callbacks get the same view model and are told apart by 0 for success and 1 for
        // failure; both are in place before the request is sent.
        req.successCallback = HomeCallback(homeViewModel,0)
        req.failureCallback = HomeCallback(homeViewModel,1)
        req.sendGetRequest("getCashbackFaq")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_back_cashback)

        // first holds the progress view, second the FAQ container and third the RecyclerView.
        // onCreate and addFaqItem cast first and second back to those types.
        viewHolder = ViewHolder(14, false).apply {
            first = findViewById<ConstraintLayout>(R.id.progress)
            second = findViewById<LinearLayout>(R.id.container)
            third = findViewById<RecyclerView>(R.id.cashbackHelpItens)
        }

        // If trackingId holds something other than an int, getIntExtra returns the -1 default, so
        // trackingId stays -1.
        if (intent != null && intent.hasExtra("trackingId")) {
            trackingId = intent.getIntExtra("trackingId", -1)
        }

        (viewHolder!!.first as ConstraintLayout).visibility = View.VISIBLE
    }

    /**
     * This needs initViewModel to have run first, because viewModel is lateinit and throws while
     * uninitialized.
     */
    final override fun stopPolling() {
        viewModel.errorMessage.removeObservers(this)
        viewModel.result.removeObservers(this)
    }

    /**
     * This needs onCreate to have built viewHolder, or viewHolder!! throws NullPointerException.
     */
    fun addFaqItem(title: String?, text: String?) {
        val l = viewHolder!!.second as LinearLayout

        val linear = Logger2(this)

        // The row is inflated against the container for its layout params but not attached. It is
        // added only after the container is cleared.
        val itemView = LayoutInflater.from(this).inflate(R.layout.faq_item, l, false)

        // Each !! throws if faq_item lacks that id.
        val itemContent = itemView.findViewById<ConstraintLayout>(R.id.itemContent)!!
        val itemAction = itemView.findViewById<TextView>(R.id.action)!!
        val itemTitle = itemView.findViewById<TextView>(R.id.title)!!
        val itemText = itemView.findViewById<TextView>(R.id.text)!!
        val itemIcon = itemView.findViewById<ImageView>(R.id.icon)!!

        itemContent.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#C3281E"))

        itemTitle.text = title
        itemText.text = text
        // The text gets a white background and uses the content's tint color as its text color.
        itemText.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#FFFFFF"))
        itemText.setTextColor(Color.parseColor("#C3281E"))
        // Text shows only when it is non-null and non-empty. INVISIBLE keeps its space, so an
        // empty string leaves a blank gap rather than collapsing.
        itemText.visibility = if ((text != null) && text.isNotEmpty()) View.VISIBLE else View.INVISIBLE
        itemIcon.visibility = View.INVISIBLE
        itemAction.visibility = View.VISIBLE

        // Both listeners share one Logger2 created for this row and are told apart by 0 and 1.
        itemIcon.setOnClickListener(ClickListenerAdapter(linear,0))
        itemAction.setOnClickListener(ClickListenerAdapter(linear,1))

        // Because the container is cleared first, it holds only the latest row. Calling this for
        // three questions leaves just the third.
        l.removeAllViews()
        l.addView(itemView)
    }
}
