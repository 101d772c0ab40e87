/*
 * Drives the cashback home screen. initViewModel gets a CashbackViewModel from this activity's
 * ViewModelStore, attaches observers to its six LiveData streams and then asks it to load the home
 * data. Each observer receives the activity and an index. The two show methods each replace the
 * fragment in the fragments container: one with a dialog built from a JSON card, and one with a
 * list built from a full response.
 */
package features.cashback.activities

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ProgressBar
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R
import cashback.CashbackViewModel
import app.cashback.CashbackDialogFragment
import app.cashback.CashbackListFragment
import cashback.ui.CashbackActivityObserver
import com.yubico.yubikit.core.a_2
import holders.ViewHolder
import features.cashback.presenters.ButtonPresenter as FailureListenerAdapter
import org.json.JSONException
import org.json.JSONObject

open class CashbackActivity : MainActivity() {
    @JvmField var failureListener: FailureListenerAdapter? = null
    @JvmField var viewHolder : ViewHolder? = null
    lateinit var viewModel : CashbackViewModel
    @JvmField var lastTrackingId = -1

    final override fun initViewModel() {
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val extras = defaultViewModelCreationExtras
        val provider = a_2.j(extras, "defaultCreationExtras", store, factory, extras)
        val modelClass = CashbackViewModel::class
        // Local and anonymous classes have no qualified name, so they cannot form the default key
        // and are rejected.
        val qualifiedName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The view model is stored under the provider's default key for its class
        viewModel = provider.get(
            "androidx.lifecycle.ViewModelProvider.DefaultKey:" + qualifiedName, modelClass.java) as CashbackViewModel
        // All six observers are bound to this activity's lifecycle. They get updates only while it
        // is at least STARTED and are removed on their own when it is destroyed.
        viewModel.success.observe(this, CashbackActivityObserver(this,0))
        viewModel.statusMessage.observe(this, CashbackActivityObserver(this,1))
        viewModel.loading.observe(this, CashbackActivityObserver(this,2))
        viewModel.navigation.observe(this, CashbackActivityObserver(this,3))
        viewModel.cashbackData.observe(this, CashbackActivityObserver(this,4))
        viewModel.errorMessage.observe(this, CashbackActivityObserver(this,5))

        // The load starts only after every observer is attached.
        viewModel.loadHome(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_cashback)

        // The holder's first slot is the container, the second is the footer and the third is the
        // progress bar.
        viewHolder = ViewHolder(13, false).apply {
            first = findViewById<LinearLayout>(R.id.container)
            second = findViewById<LinearLayout>(R.id.fragment_footer)
            third = findViewById<ProgressBar>(R.id.progress)
        }

        lastTrackingId = -1
    }

    final override fun stopPolling() {
        // This needs initViewModel to have run first. While viewModel is still uninitialized, this
        // throws UninitializedPropertyAccessException.
        viewModel.statusMessage.removeObservers(this)
        viewModel.success.removeObservers(this)
        viewModel.loading.removeObservers(this)
        viewModel.navigation.removeObservers(this)
        viewModel.errorMessage.removeObservers(this)
        viewModel.cashbackData.removeObservers(this)
    }

    @Throws(JSONException::class)
    fun showMessageFragment(obj: JSONObject) {
        // Throws JSONException when object, title or message is missing. actions_title and actions
        // fall back to an empty string through optString.
        val viewLogCardObject = obj.getJSONObject("object")
        val bundle = Bundle()
        bundle.putString("title", viewLogCardObject.getString("title"))
        bundle.putString("message", viewLogCardObject.getString("message"))
        bundle.putString("actions_title", viewLogCardObject.optString("actions_title"))
        bundle.putString("actions", viewLogCardObject.optString("actions"))
        // header and tag are added only when present, so the fragment sees them as absent rather
        // than empty. For example, {"object":{"title":"A","message":"B"}} yields title, message
        // and empty actions_title and actions, with no header or tag key.
        if (viewLogCardObject.has("header")) {
            bundle.putString("header", viewLogCardObject.getString("header"))
        }
        if (viewLogCardObject.has("tag")) {
            bundle.putString("tag", viewLogCardObject.getString("tag"))
        }

        androidx.fragment.app.a_2(supportFragmentManager).run {
            // The dialog fragment replaces whatever the fragments container shows and is given the
            // bundle.
            transaction.replace(R.id.fragments, CashbackDialogFragment::class.java, bundle)
            transaction.commit()
        }
    }

    fun showResponseFragment(obj: JSONObject) {
        // cashbackData delivery to this activity stops before the list is shown. The later removal
        // in stopPolling then has nothing left to remove.
        viewModel.cashbackData.removeObservers(this)

        // The whole response goes over as compact JSON text. For example, an object holding an
        // empty items array arrives as {"items":[]} under "response".
        val json = obj.toString()

        val bundle = Bundle()
        bundle.putString("response", json)

        androidx.fragment.app.a_2(supportFragmentManager).run {
            transaction.replace(R.id.fragments, CashbackListFragment::class.java, bundle)
            transaction.commit()
        }
    }
}
