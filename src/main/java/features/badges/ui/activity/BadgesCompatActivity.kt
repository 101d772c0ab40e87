/*
 * Shows the badges screen from a view-bound layout, fed by a UserViewModel. initViewModel attaches
 * three observers that send user, list and loading updates to handler methods named by string,
 * sets the loading flag and starts the load coroutine. stopPolling later detaches the same three
 * observers. The view model and binding are lazy values read through casting getters, and onCreate
 * inflates the binding and wires the back handling and three clickable views.
 */
package features.badges.ui.activity

import app.adapter.MultiTypeAdapter
import android.os.Bundle
import androidx.fragment.app.b0_2
import app.account.LoadAllCoroutine
import app.account.UserViewModel
import bralerex.BadgesClickListener
import bralerex.BadgesCompatAction
import bralerex.ObserverAdapter
import bralerex.RequestCounter
import databinding.ActivityBadgesBinding
import br.talvoria.flamengo.MainActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import androidx.activity.addCallback
import lazyfactory.Lazies
import lazyvalue.LazyValue
import results.ResultListener2
import app.ui.UiCallbackAdapter

class BadgesCompatActivity : MainActivity() {
    var viewModelFactory: MultiTypeAdapter? = null

    val bindingState: LazyValue = Lazies.create(BadgesCompatAction(this, 1))
    val viewModelState: LazyValue = Lazies.create(BadgesCompatAction(this, 0))
    val badgesState: LazyValue = Lazies.create(BadgesCompatAction(this, 4))
    val activityResultLauncher = registerForActivityResult(
        b0_2(4),
        ResultListener2(this, 4)
    )

    override fun initViewModel() {
        val userData = viewModel.userData
        // Each handler method is given by name and JVM descriptor strings, which have to stay in
        // step with the method's actual name and parameter types.
        val userModelHandler = UiCallbackAdapter(1, this, BadgesCompatActivity::class.java, "handleUserModel",
            "handleUserModel(Lmodels/user/UserModel;)V", 0, 1)
        userData.observe(this, ObserverAdapter(0, userModelHandler))
        val listData = viewModel.listData
        val badgesHandler = UiCallbackAdapter(1, this, BadgesCompatActivity::class.java, "handleBadges",
            "handleBadges(Ljava/util/List;)V", 0, 2)
        listData.observe(this, ObserverAdapter(0, badgesHandler))
        val loadingData = viewModel.loadingData
        val loadingHandler = UiCallbackAdapter(1, this, BadgesCompatActivity::class.java, "handleLoading",
            "handleLoading(Ljava/lang/Boolean;)V", 0, 3)
        loadingData.observe(this, ObserverAdapter(0, loadingHandler))

        val model = viewModel
        // Loading is flagged before the coroutine is launched, so the flag is set before the load
        // begins.
        model.loadingLiveData.l(true)

        // viewModelScope ties the load to the view model, so it is cancelled when the view model
        // is cleared, not when this activity is destroyed.
        model.viewModelScope.launch { LoadAllCoroutine(model, this@BadgesCompatActivity).run(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading binding here triggers its lazy creation before any of its views are wired.
        setContentView(binding.root)

        // The callback has no lifecycle owner, so it stays registered and enabled until removed.
        onBackPressedDispatcher.addCallback(null, true, RequestCounter(this, 1))
        binding.firstClickable.setOnClickListener(BadgesClickListener(this, 1))
        binding.secondClickable.setOnClickListener(BadgesClickListener(this, 2))
        binding.thirdClickable.setOnClickListener(BadgesClickListener(this, 3))
    }

    override fun stopPolling() {
        // Each removal is guarded on its own, so a failure on one LiveData does not stop the
        // others from being cleared.
        try { viewModel.userData.removeObservers(this) } catch (ex: Exception) { }
        try { viewModel.listData.removeObservers(this) } catch (ex: Exception) { }
        try { viewModel.loadingData.removeObservers(this) } catch (ex: Exception) { }
    }

    /**
     * The value is cast on every access, so the lazy value must yield a UserViewModel or this
     * throws ClassCastException.
     */
    val viewModel: UserViewModel get() = viewModelState.value as UserViewModel
    val binding: ActivityBadgesBinding get() = bindingState.value as ActivityBadgesBinding
}
