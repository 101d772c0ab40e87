/*
 * Store screen that loads products from getProdutos and shows them as horizontal lists, one row
 * per product group plus a separate section for products with no group. Each resume sends a new
 * request with a null search term, and this activity is the request's operationCallback.
 * onOperationComplete packs each finished request into a Bundle and posts it to handler, so the
 * reply is dealt with on the handler's thread. onCreate must bind the views holder before
 * showProductGroups or any listener touches it. openItem opens the item screen for a chosen
 * product.
 */
package br.talvoria.flamengo

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MultiTypeAdapter
import gb.ApiRequest
import app.auth.UserSession
import account.AccountViewModel as AuthViewModel
import app.callbacks.ActivityKeyListener
import app.callbacks.ItemComparator
import app.callbacks.LojaCallbacks
import app.callbacks.LojaClickListener
import app.compose.AuthFormViews
import app.ui.observers.ScreenUpdateObserver
import com.twitter.sdk.android.tweetcomposer.UiUtils
import guard.ActivityGuard
import data.PositonData
import data.ProdutoData
import java.util.ArrayList
import java.util.Collections
import org.json.JSONObject
import handlers.HandlerCallback
import utils.AsyncOperation.IAsyncOpCallback

class LojaActivity : MainActivity(), IAsyncOpCallback {

    /**
     * Filled in onCreate. Its fields are nullable findViewById results, which is why later uses
     * unwrap them with !!. Touching it before onCreate throws, because it is lateinit.
     */
    lateinit var views: AuthFormViews
    /**
     * Handler(Callback) binds to the Looper of the thread that builds the activity, which is the
     * main thread, so messages sent from onOperationComplete are handled there.
     */
    val handler = Handler(HandlerCallback(this, 9))

    /**
     * opId and success are always put in the Bundle, but the response is stored as a JSON string
     * only when it is non-null. The receiver must therefore read a missing "response" key as an
     * empty reply. Sending a Message rather than acting here moves the work onto the handler's
     * thread.
     */
    override fun onOperationComplete(opId: Int, response: JSONObject?, success: Boolean) {
        val msg = Message()
        var data = Bundle()
        data.putInt("opId", opId)
        response?.let {
            data.putString("response", it.toString())
        }
        data.putBoolean("success", success)
        msg.setData(data)
        handler.sendMessage(msg)
    }

    lateinit var viewModel: AuthViewModel

    /**
     * MainActivity.onResume calls this on every resume. ViewModelProvider hands back the same
     * AuthViewModel for this activity's store, so each call replaces its session and adds an
     * observer. stopPolling removes these observers on pause, so they do not pile up across
     * resumes.
     */
    override fun initViewModel() {
        val session = UserSession(activity, prefs)
        viewModel = ViewModelProvider(
            viewModelStore,
            defaultViewModelProviderFactory,
            defaultViewModelCreationExtras
        )[AuthViewModel::class.java]
        viewModel.session = session
        viewModel.resultLiveData.observe(this, ScreenUpdateObserver(this, 4))
        viewModel.loadSession(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // finish() only schedules the close, so onCreate returns right after it and the layout and
        // listeners below are not set up.
        if (!ActivityGuard.check(ActivityGuard(this))) {
            finish()
            return
        }
        setContentView(R.layout.activity_loja)

        views = AuthFormViews()
        views.ungroupedSection = findViewById(R.id.vfAlt)
        views.ungroupedList = findViewById(R.id.listFav)
        views.titleText = findViewById(R.id.titFav)
        views.valueText = findViewById(R.id.vTot)
        views.actionText = findViewById(R.id.abTot)
        views.groupsContainer = findViewById(R.id.vprd)
        views.clearButton = findViewById(R.id.imbClean)
        views.searchField = findViewById(R.id.edtSearch)

        views.searchField!!.setOnKeyListener(ActivityKeyListener(this, 0))
        views.clearButton!!.setOnClickListener( LojaClickListener(this, 0) )
        views.actionText!!.setOnClickListener( LojaClickListener(this, 1) )
    }

    override fun onResume() {
        super.onResume()
        // A null search term is sent on every return to the screen, so any earlier search is not
        // carried over.
        loadProducts(null)
        UiUtils.logScreenView(this, "menu_resgates")
    }

    override fun stopPolling() {
        try {
            viewModel.resultLiveData.removeObservers(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The search term goes in as the search parameter. Setting operationCode to 0 makes 0 the opId
     * that identifies this reply when it reaches onOperationComplete.
     */
    fun loadProducts(strProdutos: String?) {
        val callback = LojaCallbacks(this, 0)
        val request = ApiRequest(activity)
        request.appendParam("search", strProdutos)
        request.operationCallback = this
        request.validateCallback = callback
        request.operationCode = 0
        request.sendGetRequest("getProdutos")
    }

    /**
     * Each extra is wrapped in its own try. A null value throws at !! and is caught, and that one
     * extra is left off the intent. The item screen must therefore cope with any of valor,
     * valorST, valorSTD or tipoValor being absent.
     */
    fun openItem(prodData: ProdutoData, isHis: Boolean) {
        val intent = Intent(activity, ItemLojaActivity::class.java)
        intent.putExtra("id", prodData.id)
        intent.putExtra("idCupom", prodData.idCupom)
        intent.putExtra("isMy", isHis)

        try {
            intent.putExtra("valor", prodData.valor!!.toInt())
        } catch (ignored: Exception) {}
        try {
            intent.putExtra("valorST", prodData.valorST!!.toInt())
        } catch (ignored: Exception) {}
        try {
            intent.putExtra("valorSTD", prodData.valorSTD!!.toInt())
        } catch (ignored: Exception) {}
        try {
            intent.putExtra("tipoValor", prodData.tipoValor)
        } catch (ignored: Exception) {}

        startActivity(intent)
    }

    /**
     * Rebuilds the group area from scratch: removeAllViews drops earlier rows first. Every group
     * with a positive id gets a row listing the products whose idGrupo matches, and groups with no
     * matching products are skipped. A group with id 0 or less instead fills the ungrouped section
     * with products whose idGrupo is 0. Example: groups 3, 0 and 5 where only group 3 has products
     * give one row for group 3 plus the ungrouped section.
     */
    fun showProductGroups(listData: ArrayList<ProdutoData>, grupos: ArrayList<PositonData>) {
        views.groupsContainer!!.removeAllViews()

        for (grupo in grupos) {
            if (grupo.id > 0) {
                val filtered = ArrayList<ProdutoData>()
                for (prod in listData) {
                    if (prod.idGrupo == grupo.id) filtered.add(prod)
                }
                if (filtered.size <= 0) continue

                // Inflating with a null parent drops the row root's layout params, so addView
                // gives the row the container's default params.
                val view = LayoutInflater.from(this).inflate(R.layout.item_loja_vertical, null, false)
                val tit = view.findViewById<TextView>(R.id.titSec)!!
                val list = view.findViewById<RecyclerView>(R.id.sqr3x2List)!!

                tit.text = grupo.titulo
                // The grouped rows and the ungrouped list pass different codes to LojaCallbacks,
                // so LojaCallbacks can tell the two apart.
                list.adapter = MultiTypeAdapter(this, filtered, LojaCallbacks(this, 1))
                list.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
                views.groupsContainer!!.addView(view)
                continue
            }

            // A position without a group id holds the products that belong to no group
            val filtered = listData
                .filter { it.idGrupo == 0 }
                .toCollection(ArrayList())
            // Collections.sort is stable, so products that ItemComparator(1) ranks as equal keep
            // the order of the response.
            Collections.sort(filtered, ItemComparator(1))

            // This method only ever makes the section visible and never hides it, so once shown it
            // stays shown on later calls.
            views.ungroupedSection!!.visibility = View.VISIBLE
            val adapter = MultiTypeAdapter(this, filtered, LojaCallbacks(this, 2))
            views.ungroupedList!!.adapter = adapter
            views.ungroupedList!!.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        }
    }

    companion object {
        const val defaultValue = 0
    }
}
