/*
 * Observer that serves three LiveData streams of HomeFragment, choosing its work by part. Part 0
 * takes the profile UserModel, copies its fields into AppHelper's user data, rebuilds the toolbar
 * from an inflated layout and only then attaches parts 1 and 2 to HomeViewModel and requests page
 * 1 or redraws the list. Part 1 turns a page's JSON itens into HomeData rows appended to the
 * fragment's items, skipping rows whose data text is already present. Other parts read an
 * ItemResult and clear hasMore at the end of pagination, after which a new profile result redraws
 * instead of loading page 1.
 */
package fragments

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import br.talvoria.flamengo.MyApplication
import app.network.callback.RepositoryJsonCallback
import com.bumptech.glide.Glide
import com.google.gson.Gson
import data.BannerData
import data.BannerLojaData
import data.EscalacaoData
import data.HomeData
import data.VideosHomeData
import home.HomeViewModel
import provider.TakeoverProvider
import logging.Logger2 as LogHelper
import models.user.UserModel
import org.json.JSONException
import org.json.JSONObject
import results.ItemResult
import takeover2.TakeoverLauncher
import takeover.TakeoverType as TakeoverPlacement
import tasks.TaskRunner
import app.util.AppHelper
import androidx.viewbinding.ViewBindings

/**
 * The instances are made with part 0 by HomeFragment.onShow and with parts 1 and 2 by the part-0
 * branch; every part above 1 takes the ItemResult branch.
 */
class HomeObserver(private val fragment: HomeFragment, private val part: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when (part) {
            0 -> {
                // Throws ClassCastException if the posted value is not a UserModel; the fields are
                // copied into the user object that AppHelper.getUserData returns.
                val userData = t as UserModel

                AppHelper.getUserData().socioBeneficio = userData.socioBeneficio
                AppHelper.getUserData().socioTorcedor = userData.socioTorcedor
                AppHelper.getUserData().setStd(userData.std)
                // Concatenating onto a string literal makes each value non-null: a null field is
                // stored as the text null rather than left unset.
                AppHelper.getUserData().nickname = "" + userData.nome
                AppHelper.getUserData().userLevelText = "" + userData.userLevelText
                AppHelper.getUserData().celular = "" + userData.celular
                AppHelper.getUserData().cpf = "" + userData.cpf
                AppHelper.getUserData().img = "" + userData.img
                AppHelper.getUserData().dn = "" + userData.dn
                AppHelper.getUserData().email = "" + userData.email
                AppHelper.getUserData().moedas = userData.moedas
                AppHelper.getUserData().socioStatus = "" + userData.socioStatus
                AppHelper.getUserData().flaId = userData.flaId
                with(fragment) {
                    (views.c as LinearLayout).removeAllViews()
                    val toolbarContainer: ViewGroup = views.c as LinearLayout
                    val vw = layoutInflater.inflate(2131558628, null, false)
                    // Id of the required view reported when it is missing
                    var missingId = 2131361979
                    val avatarView = ViewBindings.findChildViewById<ImageView>(vw, 2131361979)
                    if (avatarView != null) {
                        missingId = 2131362746
                        // This view is only checked for presence; its reference is not kept.
                        if (ViewBindings.findChildViewById<View>(vw, 2131362746) != null) {
                            missingId = 2131363097
                            val imgExtras = ViewBindings.findChildViewById<ImageView>(vw, 2131363097)
                            if (imgExtras != null) {
                                val rootView = vw as ConstraintLayout
                                // Glide is bound to the application instance, so the request
                                // follows the application lifecycle rather than the fragment's;
                                // the placeholder shows until the image loads, then it is cropped
                                // to a circle.
                                Glide.with(MyApplication.instance!!).load(AppHelper.getUserData().img)
                                    .placeholder(2131231580).circleCrop()
                                    .into(imgExtras)

                                // The extras image and the avatar get FragmentNavClickListener
                                // variants 0 and 1 of the same fragment.
                                imgExtras.setOnClickListener(FragmentNavClickListener(this@with, 0))

                                avatarView.setOnClickListener(FragmentNavClickListener(this@with, 1))

                                toolbarContainer.addView(rootView)

                                val callback = RepositoryJsonCallback(1)
                                callback.activity = hostActivity

                                // Activity-scoped, so the same HomeViewModel instance is returned
                                // on repeated profile results; this is where the fragment's
                                // lateinit field first gets set.
                                homeviewmodel = ViewModelProvider(requireActivity())[HomeViewModel::class.java]
                                homeviewmodel.jsonCallback = callback
                                if (homeviewmodel.json_data == null) {
                                    homeviewmodel.json_data = MutableLiveData()
                                }
                                // Removing the fragment's in_popup observers before adding
                                // MainActivityFlagObserver keeps one of them registered across
                                // repeated profile results.
                                homeviewmodel.in_popup.removeObservers(fragment)
                                // json_data feeds part 1 and bools feeds part 2; both are
                                // registered only here, after the toolbar builds.
                                homeviewmodel.json_data!!.observe(
                                    fragment,
                                    HomeObserver(fragment, 1)
                                )
                                homeviewmodel.bools.observe(
                                    fragment,
                                    HomeObserver(fragment, 2)
                                )
                                homeviewmodel.in_popup.observe(
                                    fragment,
                                    MainActivityFlagObserver(0)
                                )
                                (TakeoverProvider.launcher() as TakeoverLauncher).show(
                                    TakeoverPlacement.HOME,
                                    parentFragmentManager,
                                    NavDataHandler(0),
                                    StartMenuInitFunction(0) as () -> Unit
                                )
                                // With hasMore true the first page is requested, whose response
                                // arrives through part 1; otherwise the rows already in items are
                                // only redrawn.
                                if (hasMore) {
                                    homeviewmodel.loadPage(1)
                                } else {
                                    adapter.notifyDataSetChanged()
                                }
                                // Returning here is the only way out without the exception, so
                                // reaching the throw means one of the three lookups returned null.
                                return
                            }
                        }
                    }
                    throw NullPointerException("Missing required view with ID: " + vw.resources.getResourceName(missingId))
                }
            }
            1 -> {
                val resp = t as JSONObject

                try {
                    // Recorded before appending so the first fill of an empty list can be told
                    // apart from later pages.
                    var lastSize = fragment.adapter.items.size
                    val itens = resp.getJSONObject("Object").getJSONArray("itens")
                    // Each entry's "t" picks the payload: 0 the user's own row (the profile loaded
                    // for the toolbar), 1 a BannerData array, 2 a BannerLojaData object, 3 a single
                    // BannerData, 4 a VideosHomeData array and 5 an EscalacaoData object. Other
                    // values are skipped.
                    for (x in 0 until itens.length()) {
                        val obj = itens.getJSONObject(x)
                        when (obj.getInt("t")) {
                            0 -> {
                                // The row is added only when resultLiveData.e() gives a non-null
                                // UserModel and no type-0 row exists, so repeated pages never add
                                // a second one.
                                val user = fragment.balanceViewModel.resultLiveData.e() as UserModel?
                                if (user != null && fragment.items.none { it.type == 0 }) {
                                    fragment.items.add(HomeData().apply { userModel = user; type = 0; data = "" })
                                }
                            }

                            1 -> {
                                // Each entry has its own try, so a malformed data field is logged
                                // and only that entry is skipped.
                                try {
                                    val bdata = Gson()
                                        .fromJson(
                                            obj.getJSONArray("data").toString(),
                                            Array<BannerData>::class.java
                                        )

                                    val item = HomeData().apply {
                                        bannerData = bdata
                                        type = 1
                                        // The raw JSON text is kept as the duplicate key: a later
                                        // entry whose data text matches an existing row is
                                        // dropped, so two pages carrying the same banner array add
                                        // one row.
                                        data = obj.getJSONArray("data").toString()
                                    }

                                    if (fragment.items.isEmpty()) {
                                        fragment.items.add(item)
                                    } else if (fragment.items.none {
                                            it.data.equals(obj.getJSONArray("data").toString())
                                        }) {
                                        fragment.items.add(item)
                                    }
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }

                            2 -> {
                                try {
                                    // getJSONObject throws if data is an array here, which the
                                    // inner catch turns into a skipped entry.
                                    val bdata = Gson()
                                        .fromJson(
                                            obj.getJSONObject("data").toString(),
                                            BannerLojaData::class.java
                                        )

                                    val item = HomeData().apply {
                                        bannerLojaData = bdata
                                        type = 2
                                        data = obj.getJSONObject("data").toString()
                                    }

                                    if (fragment.items.isEmpty()) {
                                        fragment.items.add(item)
                                    } else if (fragment.items.none {
                                            it.data.equals(obj.getJSONObject("data").toString())
                                        }) {
                                        fragment.items.add(item)
                                    }
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }

                            3 -> {
                                try {
                                    val bdata = Gson()
                                        .fromJson(
                                            obj.getJSONObject("data").toString(),
                                            BannerData::class.java
                                        )

                                    val item = HomeData().apply {
                                        // Single banners go to bannerData2, separate from the
                                        // bannerData array that type 1 fills.
                                        bannerData2 = bdata
                                        type = 3
                                        data = obj.getJSONObject("data").toString()
                                    }

                                    if (fragment.items.isEmpty()) {
                                        fragment.items.add(item)
                                    } else if (fragment.items.none {
                                            it.data.equals(obj.getJSONObject("data").toString())
                                        }) {
                                        fragment.items.add(item)
                                    }
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }

                            4 -> {
                                try {
                                    val vmdata = Gson()
                                        .fromJson(
                                            obj.getJSONArray("data").toString(),
                                            Array<VideosHomeData>::class.java
                                        )

                                    val item = HomeData().apply {
                                        videosData = vmdata
                                        type = 4
                                        data = obj.getJSONArray("data").toString()
                                    }

                                    if (fragment.items.isEmpty()) {
                                        if (vmdata.isNotEmpty()) {
                                            // Only the first video carries the block's title. A
                                            // missing title throws before add, so the entry is
                                            // skipped; an empty array is still added, with no
                                            // title set.
                                            vmdata[0].titleCat = obj.getString("title")
                                        }
                                        fragment.items.add(item)
                                    } else if (fragment.items.none {
                                            it.data.equals(obj.getJSONArray("data").toString())
                                        }) {
                                        if (vmdata.isNotEmpty()) {
                                            vmdata[0].titleCat = obj.getString("title")
                                        }
                                        fragment.items.add(item)
                                    }
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }
                            }

                            5 -> {
                                try {
                                    val edata = Gson()
                                        .fromJson(
                                            obj.getJSONObject("data").toString(),
                                            EscalacaoData::class.java
                                        )

                                    val item = HomeData().apply {
                                        escalacaoData = edata
                                        type = 5
                                        data = obj.getJSONObject("data").toString()
                                    }

                                    if (fragment.items.isEmpty()) {
                                        fragment.items.add(item)
                                    } else if (fragment.items.none {
                                            it.data.equals(obj.getJSONObject("data").toString())
                                        }) {
                                        fragment.items.add(item)
                                    }
                                } catch (ex: Exception) {
                                    ex.printStackTrace()
                                }

                            }

                        }
                    }

                    // On the first fill the list is redrawn and TaskRunner(fragment, 27) is posted
                    // on the RecyclerView, so it runs on the UI thread after this callback
                    // returns.
                    if (lastSize == 0) {
                        fragment.adapter.notifyDataSetChanged()
                        (fragment.views.d as RecyclerView).post(TaskRunner(fragment, 27))

                    } else fragment.adapter.notifyDataSetChanged()

                } catch (ex: JSONException) {
                    // A missing Object or itens aborts the whole page; a failure inside the loop
                    // leaves earlier rows in items but skips notifyDataSetChanged, so they show on
                    // the next redraw.
                    ex.printStackTrace()
                }
            }
            else -> {
                // Any part other than 0 and 1 expects an ItemResult; a different value throws
                // ClassCastException.
                t as ItemResult

                val message = t.message
                LogHelper.logArgs(arrayOfNulls<Any>(0))
                // The server signals that there are no more home pages to load
                if (t.message == "Fim da paginação da home") {
                    // Only this exact message changes state; any other ItemResult is ignored
                    // beyond the log call.
                    fragment.hasMore = false
                }
            }
        }
    }
}
