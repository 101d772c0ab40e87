/*
 * Shows the signed-in user's profile and wires its taps to photo editing, an upgrade offer,
 * notifications, sign-out, the member card, premium and badges. onCreateView fills a
 * ProfileViewBinding and sends a getHelp request with this fragment as its callback.
 * onOperationComplete packs each reply into a Bundle and posts it to messageHandler, which parses
 * it and moves requestCount by the returned cursor. onShow attaches observers to the
 * activity-scoped ProfileViewModel and ImageViewModel and asks for the session; onHide removes
 * them. profileViews must therefore be set by onCreateView before onShow or any click runs.
 */
package fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import br.talvoria.flamengo.GenericActivity
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.R
import app.adapter.MultiTypeAdapter
import com.twitter.sdk.android.tweetcomposer.UiUtils
import app.twitter.ResponseHandler
import image.ImageViewModel
import java.util.Arrays
import gb.ApiRequest
import org.json.JSONException
import org.json.JSONObject
import picker.ImageCompressor
import profile.ProfileViewModel
import app.auth.UserSession
import app.photo.ImageLoader2
import app.sidemenu.viewmodel.SessionEndCoroutine
import app.sidemenu.viewmodel.SideMenuViewModel
import androidx.lifecycle.viewModelScope
import br.talvoria.flamengo.NotificationFragment
import br.talvoria.flamengo.SejaPremiumActivity
import features.azure_sso.ui.screens.StartAzureSSOScreen
import features.badges.ui.activity.BadgesCompatActivity
import kotlinx.coroutines.launch
import models.user.UserModel
import utils.AsyncOperation

/**
 * Receives request results as an AsyncOperation callback and hands them to messageHandler; the
 * view model state is rebuilt on each onShow.
 */
class ProfileFragment : LazyLoadFragment(), AsyncOperation.IAsyncOpCallback {
    /**
     * Set in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var profileViews: ProfileViewBinding
    @JvmField var title = ""

    /**
     * Registered in init because an activity-result launcher must be registered before the
     * fragment reaches the CREATED state. On RESULT_OK the avatar shows the orange_people
     * drawable, turned upside down and centred without scaling.
     */
    init {
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                (profileViews.avatarView as ImageView).setImageDrawable(
                    ContextCompat.getDrawable(
                        hostActivity,
                        R.drawable.orange_people
                    )
                )
                // The image observer in onShow sets 360, which looks the same as 0, so a later
                // image result puts the avatar upright again.
                profileViews.avatarView.rotation = 180F
                (profileViews.avatarView as ImageView).scaleType = ImageView.ScaleType.CENTER_INSIDE
            }
        }
    }

    /**
     * Help-request counter: starts at 1, goes up by one for each successful reply that carries a
     * cursor, and becomes -1 once a reply has none.
     */
    @JvmField var requestCount = 1
    @JvmField var loading: Boolean = false
    /** Whether the membership card can be opened: only for a member (read by FragmentClickListener). */
    @JvmField var canSubmit = false
    /** The badges grid's adapter, kept so later pages are appended to it. */
    @JvmField var pendingRequest: MultiTypeAdapter? = null

    /**
     * Both view models are assigned in onShow; onHide and the avatar dialog catch the exception
     * thrown if onShow has not run yet.
     */
    lateinit var profileViewModel: ProfileViewModel
    lateinit var imageViewModel: ImageViewModel

    /**
     * Created without an explicit Looper, so callbacks run on the thread that built the fragment.
     * The callback returns true only for opId -1, which marks the message as handled.
     */
    val messageHandler: Handler = Handler(
        Handler.Callback { msg ->
            var resultJson: JSONObject
            // Reads the keys written by onOperationComplete: opId, response and success.
            val data: Bundle = msg.data
            val opId: Int = data.getInt("opId")
            val response: String? = data.getString("response")

            try {
                // A null string parses as an empty object. A null JSONObject arrives as the text
                // "null", which is not valid JSON, so it lands in the catch and also becomes an
                // empty object.
                resultJson = JSONObject(response ?: "{}")
            } catch (e: JSONException) {
                e.printStackTrace()
                resultJson = JSONObject()
            }

            // -1 is the operationCode given to the getHelp request in onCreateView.
            when (opId) {
                -1 -> {
                    // A failed reply leaves requestCount unchanged but is still reported as
                    // handled.
                    if (data.getBoolean("success", false)) {
                        processJsonElement(
                            hostActivity,
                            profileViews,
                            resultJson
                        ) { newCursor ->
                            if (newCursor > -1) {
                                // Example: a reply with cursor 7 moves requestCount from 1 to 2; a
                                // reply without a cursor gives -1 and sets it to -1.
                                requestCount += 1
                            } else {
                                requestCount = -1
                            }
                        }
                    }
                    true
                }

                else -> false
            }
        })

    @SuppressLint("InflateParams")
    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view: View = inflater.inflate(R.layout.fragment_profile, container, false)

        profileViews = ProfileViewBinding().apply {
            avatarView = view.findViewById(R.id.profile_avatar)
            nameText = view.findViewById(R.id.tv_feat_box_title)
            coinsText = view.findViewById(R.id.tv_heart_value)
            coinsLabelText = view.findViewById(R.id.tv_heart_label)
            badgeText = view.findViewById(R.id.tv_xp_badge)
            levelText = view.findViewById(R.id.tv_hello_name)
            footerView = view.findViewById(R.id.tv_feedback_footer)
            headerView = view.findViewById(R.id.fabProfileBg)
            this.container = view.findViewById(R.id.mission_container)
            badgeView = view.findViewById(R.id.cl_hello_banner)
            notificationText = view.findViewById(R.id.tv_scr_sub)
            dividerView = view.findViewById(R.id.tv_research_inactive_txt)
            emptyView = view.findViewById(R.id.btn_quiz_enter)
            recyclerView = view.findViewById(R.id.rv_exclusive_call_users)
            loadingView = view.findViewById(R.id.loader)
        }

        // Status codes 200 and 202 both count as success. Operation code -1 routes the reply to
        // the -1 branch of messageHandler.
        ApiRequest(hostActivity).also { req ->
            req.appendParam("t", "1")
            req.acceptedStatusCodes = Arrays.asList(200, 202)
            req.operationCode = -1
            req.operationCallback = this
            req.sendGetRequest("getHelp")
        }

        // A dialog of two choices: index 0 opens the image picker and index 1 asks the view model
        // to remove the photo.
        profileViews.avatarView.setOnClickListener {
            val selArrLabels = arrayOf<CharSequence>("Alterar imagem", "Remover imagem")
            // The click already runs on the UI thread, so runOnUiThread executes the block at
            // once.
            requireActivity().runOnUiThread {
                AlertDialog.Builder(hostActivity).also { opcoes ->
                    opcoes.setTitle("Selecione")
                    opcoes.setCancelable(true)
                    opcoes.setItems(
                        selArrLabels
                    ) { dialog, idx ->
                        dialog.cancel()
                        // Any exception from either choice, including an uninitialised
                        // profileViewModel before onShow, shows the gallery error toast.
                        try {
                            when (idx) {
                                0 -> {
                                    openImagePicker()
                                }

                                1 -> {
                                    profileViewModel.removePhoto()
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            Toast.makeText(
                                hostActivity,
                                resources.getText(R.string.error_opening_gallery),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }.create().show()
            }
        }

        // Only a BaseActivity host can start the purchase flow, with two fixed codes and the
        // upgrade title and message; any other host ignores the tap.
        profileViews.footerView.setOnClickListener {
            val activity = hostActivity
            if (activity is BaseActivity) {
                activity.requestFunctionalityPurchase(
                    "AXPDFL0$",
                    "3QS0TMm",
                    activity.resources.getString(R.string.upgrade),
                    activity.resources
                        .getString(R.string.more_participation_message)
                )
            }
        }

        profileViews.dividerView.setOnClickListener {
            openNotificationScreen(hostActivity)
        }

        profileViews.headerView.setOnClickListener {
            logoutSession(hostActivity)
        }

        // The origin "profile" is passed along, but openBalanceScreen does not use it.
        profileViews.container.setOnClickListener { openBalanceScreen(hostActivity, "profile") }

        profileViews.badgeView.setOnClickListener { openMelhoraraScreen(hostActivity) }

        profileViews.emptyView.setOnClickListener {
            openBadgeScreen(hostActivity)
        }

        return view
    }

    /**
     * Copies the result into a Message so parsing and the requestCount update run on
     * messageHandler's thread. A null response is sent as the text "null".
     */
    override fun onOperationComplete(opId: Int, response: JSONObject?, status: Boolean) {
        val resourceMsg = Message()

        val bundle = Bundle()
        bundle.putInt("opId", opId)
        bundle.putString("response", response.toString())
        bundle.putBoolean("success", status)
        resourceMsg.data = bundle

        messageHandler.sendMessage(resourceMsg)
    }

    override fun onResume() {
        super.onResume()

        // Logs the screen view on every resume, not only the first.
        UiUtils.logScreenView(requireActivity(), "menu_perfil")
    }

    public override fun onShow() {
        // The session is rebuilt and assigned to the shared, activity-scoped view model on every
        // show.
        val session = UserSession(hostActivity, MainActivity.prefs)
        profileViewModel =
            ViewModelProvider(requireActivity())[ProfileViewModel::class.java].also { m ->
                m.session = session
                // The observer is bound to this fragment's lifecycle and removed in onHide, so
                // each show adds exactly one fresh observer.
                m.result().observe(this, Observer { result ->
                    requireActivity().runOnUiThread {
                        // The loader mirrors the loading flag. A loading result stops here, before
                        // any binding.
                        profileViews.loadingView.visibility =
                            if (result.loading) View.VISIBLE else View.GONE
                    }
                    if (result.loading) {
                        return@Observer
                    }
                    // A result with no success counts as a failure. Its message, when present, is
                    // toasted; otherwise the result is ignored.
                    if (result.success == null) {
                        if (result.message != null) {
                            Toast.makeText(hostActivity, result.message, Toast.LENGTH_SHORT)
                                .show()
                        }
                        return@Observer
                    }
                    bindProfile(profileViews, result.success)
                })
            }
        profileViewModel.loadSession(false)

        // An image source with one retry and the host activity; it is handed to the shared
        // ImageViewModel on each show.
        val responseHandler = ResponseHandler(0)
        responseHandler.retryCount = 1
        responseHandler.activity = hostActivity

        imageViewModel = ViewModelProvider(requireActivity())[ImageViewModel::class.java]
        imageViewModel.source = responseHandler

        imageViewModel.imageResult().observe(
            this,
            Observer { image ->
                requireActivity().runOnUiThread {
                    profileViews.avatarView.rotation = 360F
                    // With a bitmap, headerView is hidden; with a success that has no bitmap, it
                    // is shown.
                    if (image.success != null) {
                        (profileViews.avatarView as ImageView).setImageBitmap(
                            image.success.bitmap
                        )

                        if (image.success.bitmap !=
                            null) {
                            profileViews.headerView.visibility = View.GONE
                        } else {
                            profileViews.headerView.visibility = View.VISIBLE
                        }

                        return@runOnUiThread
                    }

                    // An error is toasted only when there is no success.
                    if (image.error != null) {
                        Toast.makeText(hostActivity, image.error, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        )
    }

    public override fun onHide() {
        // The catches cover onHide running before onShow has set the lateinit view models.
        try {
            profileViewModel.result().removeObservers(this)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        try {
            imageViewModel.imageResult().removeObservers(this)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Starts an image pick with cropping, limited to 1 * 1024 * 1024 = 1,048,576 bytes and at most
     * 1080 × 1080 pixels.
     */
    fun openImagePicker() {
        val compressor = ImageCompressor(requireActivity())
        compressor.fragment = this
        compressor.crop = true
        compressor.maxSize = 1 * 1024 * 1024.toLong()
        compressor.maxWidth = 1080
        compressor.maxHeight = 1080
        compressor.start()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any returned Intent is uploaded, even one whose data Uri is null. Without an Intent,
        // result code 64 and every other code show the same gallery error toast.
        if (requestCode == RC_PROFILE_IMAGE) {
            if (data != null) {
                try {
                    val photoUrl: Uri? = data.data
                    profileViewModel.uploadPhoto(
                        photoUrl
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else if (resultCode == RC_PROFILE_IMAGE_FAILED) {
                Toast.makeText(
                    hostActivity,
                    resources.getText(R.string.error_opening_gallery),
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(
                    hostActivity,
                    resources.getText(R.string.error_opening_gallery),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * The help reply (getHelp, t=1) carries the next help cursor in its Object; -1 when there is
     * none, which ends the requests.
     */
    private fun processJsonElement(activity: Activity, views: ProfileViewBinding, response: JSONObject, onCursor: (Int) -> Unit) {
        // Accepts the payload under either "Object" or "object". For example,
        // {"Object":{"cursor":7}} yields 7, and a missing payload or cursor yields -1.
        val payload = response.optJSONObject("Object") ?: response.optJSONObject("object")
        onCursor(payload?.optInt("cursor", -1) ?: -1)
    }

    /**
     * Shows the user in the profile's views as ProfileObserver does (name, level, coins, notifications and photo;
     * the member card open only to a member), and the points.
     */
    private fun bindProfile(views: ProfileViewBinding, user: UserModel) {
        ProfileObserver(this, 0).onChanged(user)
        // Points come from the user's pontos field and are written after ProfileObserver has bound
        // the rest.
        views.badgeText.text = user.pontos.toString()
    }

    private fun openNotificationScreen(activity: Activity) {
        activity.startActivity(Intent(activity, GenericActivity::class.java).putExtra("fragment_class", NotificationFragment::class.java.name))
    }

    /**
     * Signs out as the menu's sign-out does: the session is ended on the server, the saved data
     * cleared, and the sign-in screen opened as the only screen of a new task.
     */
    private fun logoutSession(activity: Activity) {
        val menuViewModel = SideMenuViewModel()
        // The session end runs in a launched coroutine, so the code below continues at once and
        // may open the sign-in screen before the session has ended.
        menuViewModel.viewModelScope.launch { SessionEndCoroutine(menuViewModel, activity).endSession() }
        ImageLoader2.clear(activity)
        val intent = Intent(activity, StartAzureSSOScreen::class.java)
        // CLEAR_TASK only takes effect together with NEW_TASK. Together they drop every activity
        // in the task, and finish also closes the current one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        activity.startActivity(intent)
        activity.finish()
    }

    /** The member's card (the wallet), through its gate: only a member opens it (FragmentClickListener mode 4). */
    private fun openBalanceScreen(activity: Activity, origin: String) {
        // The container is passed as the clicked view, so mode 4's member check decides whether
        // the card opens.
        FragmentClickListener(this, 4).onClick(profileViews.container)
    }

    /** The premium offer, where the user can improve the plan. */
    private fun openMelhoraraScreen(activity: Activity) {
        activity.startActivity(Intent(activity, SejaPremiumActivity::class.java))
    }

    fun openBadgeScreen(activity: Activity) {
        activity.startActivity(Intent(activity, BadgesCompatActivity::class.java))
    }

    companion object {
        /**
         * Compared against requestCode in onActivityResult.
         */
        private const val RC_PROFILE_IMAGE = 2404
        /**
         * Compared against resultCode in onActivityResult when no Intent comes back.
         */
        private const val RC_PROFILE_IMAGE_FAILED = 64
    }
}
