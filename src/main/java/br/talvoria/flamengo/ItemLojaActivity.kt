/*
 * Shows the detail screen for one store product or coupon. onCreate passes the ActivityGuard,
 * reads ids and prices from the intent, collects the Views into ProductViews and then requests the
 * product with getProduto. The request reports back through onOperationComplete, which hands the
 * result to responseHandler as a Message. bindProduct fills only ids and prices still at -1 from a
 * ProdutoData, so values from the intent take priority. It then shows or hides the price rows and
 * the coupon section, and can grey out the purchase link through disablePurchaseButton.
 */
package br.talvoria.flamengo

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.StrictMode
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import gb.ApiRequest
import account.AccountViewModel as AuthViewModel
import binding.ProductViews
import handlers.HandlerCallback
import app.callbacks.ItemClickListener
import app.callbacks.ItemImageTarget
import app.callbacks.ItemRegulamentoListener
import app.callbacks.ProductClickListener
import com.bumptech.glide.Glide
import app.photo.ApiConfig
import app.photo.ImageLoader2
import data.ProdutoData
import fragments.DismissClickListener
import guard.ActivityGuard
import logging.Logger2
import app.ui.observers.ScreenUpdateObserver
import org.json.JSONObject
import app.auth.UserSession
import utils.AsyncOperation.IAsyncOpCallback

/**
 * Detail screen for one store product (or coupon).
 *
 * Intent extras:
 *  - `id` — product ID
 *  - `idCupom` — coupon ID
 *  - `isMy` — true for a product that belongs to the user
 *  - `valor`, `valorST`, `valorSTD` — prices already known by the caller
 *  - `tipoValor` — when present, the purchase link is disabled
 */
class ItemLojaActivity : MainActivity(), IAsyncOpCallback {

    /**
     * -1 when the intent has no "id"; bindProduct then takes the id from the product.
     */
    @JvmField var productId = 0
    /**
     * -1 when absent; loadProduct sends it only when greater than zero, and bindProduct replaces
     * it only while negative.
     */
    var couponId = 0
    @JvmField var pendingIndex = 0

    /** Prices from the intent or the loaded product; -1 while unknown. */
    @JvmField var price = -1
    @JvmField var stPrice = -1
    @JvmField var stdPrice = -1
    @JvmField var discountAmount = -1
    /**
     * showDescriptionDialog overwrites this only when it already holds a value, so a null field
     * stays null.
     */
    @JvmField var descriptionHtml: String? = null

    /**
     * Reset to false each time the description dialog opens.
     */
    @JvmField var isExpanded = false
    /**
     * When false, bindProduct disables the purchase link for a product that has an ST price but no
     * base price.
     */
    @JvmField var stPriceApplied = false
    /**
     * The STD counterpart of stPriceApplied, used in the same checks in bindProduct.
     */
    @JvmField var stdPriceApplied = false
    /**
     * Any non-null value, even an empty string, disables the purchase link in bindProduct.
     */
    var valueType: String? = null
    /**
     * When true, bindProduct hides all three price rows.
     */
    var isMine = false

    @JvmField var sourceTag = ""
    @JvmField var requestTag = ""

    /**
     * Built without an explicit Looper, so it uses the looper of the thread that constructs the
     * activity.
     */
    val responseHandler = Handler(HandlerCallback(this, 0))
    /**
     * Bound to the main looper explicitly, whatever thread posts to it.
     */
    @JvmField val mainHandler = Handler(Looper.getMainLooper(), HandlerCallback(this, 1))

    @JvmField var loadingDialog: AlertDialog? = null
    @JvmField var statusText: TextView? = null
    @JvmField var progressBar: ProgressBar? = null
    @JvmField var actionButton: Button? = null
    @JvmField var isLoading = false

    /** Views bound in [onCreate]. */
    lateinit var views: ProductViews

    /**
     * Assigned in initViewModel.
     */
    lateinit var viewModel: AuthViewModel

    /**
     * Posts the result of an async operation to [responseHandler] so it is
     * handled on the handler's thread.
     */
    override fun onOperationComplete(opId: Int, result: JSONObject, success: Boolean) {
        // The JSONObject is sent as a string because a Bundle cannot carry it directly, and the
        // receiver reads the operation from "opId".
        responseHandler.sendMessage(
            Message().apply {
                data = Bundle().apply {
                    putInt("opId", opId)
                    putString("response", result.toString())
                    putBoolean("success", success)
                }
            }
        )
    }

    /**
     * Enables the buy button, or disables it and lowers its alpha.
     */
    fun setActionEnabled(enabled: Boolean) {
        // Only the buy button changes here; the purchase link is handled by disablePurchaseButton.
        if (enabled) {
            views.buyButton.isEnabled = true
            views.buyButton.alpha = 1f
        } else {
            views.buyButton.isEnabled = false
            views.buyButton.alpha = 0.5f
        }
    }

    /**
     * Opens a dialog that renders the product description HTML inside a WebView.
     * The HTML is wrapped in a minimal `<html>` skeleton with a
     * `width=100` viewport, and local image paths (`../../Content/images/...`)
     * are rewritten to [ApiConfig.imagesUrl] with an `onclick` that calls
     * `AndroidFunction.expand(url)`.
     */
    fun showDescriptionDialog(message: String) {
        isExpanded = false

        if (descriptionHtml != null) {
            descriptionHtml = message
        }

        val builder = AlertDialog.Builder(this)
        val inflater = layoutInflater
        val dialogView = inflater.inflate(R.layout.extended_view, null)

        // Dialog-local Views: the image is hidden and the WebView shown, so the dialog renders
        // only HTML.
        val imageView = dialogView.findViewById<ImageView>(R.id.h)!!
        val webView = dialogView.findViewById<WebView>(R.id.wv)!!

        imageView.visibility = View.GONE
        webView.visibility = View.VISIBLE

        try {
            val urlBuilder = java.lang.StringBuilder()
            urlBuilder.append("<!DOCTYPE html>")
            urlBuilder.append("<html>")
            urlBuilder.append("<head> <meta name=\"viewport\" content=\"width=100, initial-scale=1, maximum-scale=1.0, minimum-scale=1.0, shrink-to-fit=no\" /> </head>")
            urlBuilder.append("<body>")
            urlBuilder.append("<style> span { display: block; max-width: 100%; height: auto; } </style>")
            var transformedMessage = message
            // Each URL is rewritten with a literal replaceFirst. For example,
            // src="../../Content/images/a.png" becomes src="<imagesUrl>a.png"
            // onclick="AndroidFunction.expand('<imagesUrl>a.png')", and the original closing quote
            // now closes the onclick. A URL without that prefix keeps its address but still gets
            // the onclick. A URL that appears twice is rewritten once per time it is extracted.
            for (imageUrl in ImageLoader2.extractImageUrls(message)) {
                val newUrl = imageUrl.replace("../../Content/images/", ApiConfig.imagesUrl)
                transformedMessage = transformedMessage.replaceFirst(imageUrl, "$newUrl\" onclick=\"AndroidFunction.expand('$newUrl')")
            }
            urlBuilder.append(transformedMessage)
            // Adds a page-level expand function that forwards to AndroidFunction.expand.
            urlBuilder.append("\n<script language=\"javascript\">\nfunction expand(str) {\n    AndroidFunction.expand(str);\n}\n</script>")
            urlBuilder.append("</body>")
            urlBuilder.append("</html>")
            val htmlString = urlBuilder.toString()
            // JavaScript has to be enabled for the onclick handlers and the expand function to
            // run.
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true
            webView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
            webView.settings.builtInZoomControls = false
            // Together with useWideViewPort, this honours the width=100 viewport meta and zooms
            // the page out to fit the dialog.
            webView.settings.loadWithOverviewMode = true
            webView.settings.loadsImagesAutomatically = true
            webView.settings.useWideViewPort = true
            webView.webChromeClient = WebChromeClient()
            // With a null base URL, only absolute URLs such as the rewritten image paths resolve.
            webView.loadDataWithBaseURL(null, htmlString, "text/html", "UTF-8", null)
            Logger2.logDebug(htmlString)
        } catch (e: Exception) {
            // Any exception is only logged; the dialog below still opens, possibly with an empty
            // WebView.
            ImageLoader2.logException(e)
        }

        builder.setView(dialogView)
        val dialog = builder.create()
        // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
        // shows.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.show()
    }

    override fun initViewModel() {
        // The session is built from this activity's prefs and handed to the view model before
        // observing.
        val session = UserSession(this, prefs)
        viewModel = ViewModelProvider(this).get(AuthViewModel::class.java)
        viewModel.session = session

        // Results are handled by ScreenUpdateObserver, with 3 passed as its selector.
        viewModel.resultLiveData.observe(this, ScreenUpdateObserver(this, 3))
        viewModel.loadSession(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the guard fails, the return skips the layout, the View binding and the network
        // request.
        if (!ActivityGuard(this).check()) {
            finish()
            return
        }

        setContentView(R.layout.view_produto_loja)

        val intent = intent
        // Missing extras leave -1 for ids and prices and false for "isMy". The -1 sentinel lets
        // bindProduct tell which values still need filling.
        productId = intent.getIntExtra("id", -1)
        couponId = intent.getIntExtra("idCupom", -1)
        isMine = intent.getBooleanExtra("isMy", false)

        price = intent.getIntExtra("valor", -1)
        stPrice = intent.getIntExtra("valorST", -1)
        stdPrice = intent.getIntExtra("valorSTD", -1)

        try {
            valueType = intent.getStringExtra("tipoValor")
        } catch (e2: Exception) {
            e2.printStackTrace()
        }

        val productViews = ProductViews()
        findViewById<View>(2131363114)
        productViews.productImage = findViewById(R.id.img)
        productViews.nameText = findViewById(R.id.name)
        productViews.infoText = findViewById(R.id.info)
        productViews.tagText = findViewById(R.id.tag)
        productViews.extraText = findViewById(R.id.extra)
        productViews.priceRow = findViewById(R.id.Rp)
        productViews.priceText = findViewById(R.id.price)
        productViews.stRow = findViewById(R.id.Rst)
        productViews.stText = findViewById(R.id.st)
        productViews.couponRow = findViewById(R.id.Rc)
        productViews.descriptionText = findViewById(R.id.description)
        val headerButton = findViewById<Button>(2131361964)!!
        productViews.buyButton = findViewById(R.id.buy)
        productViews.link = findViewById(R.id.link)
        productViews.couponSection = findViewById(R.id.couponLL)
        productViews.couponText = findViewById(R.id.coupon)
        productViews.expirationText = findViewById(R.id.expiration)
        productViews.stHiddenText = findViewById(R.id.Stt)
        productViews.stdHiddenText = findViewById(R.id.Std)
        productViews.stdRow = findViewById(R.id.Rstd)
        productViews.stdText = findViewById(R.id.std)
        // Aliases: codeText is the same View as couponText, and downloadButton is the same View as
        // buyButton, so a change through either field affects one View.
        productViews.codeText = productViews.couponText
        productViews.downloadButton = productViews.buyButton
        productViews.coinsText = findViewById(R.id.coins)
        productViews.coinsLabelText = findViewById(R.id.coinsLabel)
        views = productViews

        // One listener class serves all three Views; the second argument tells them apart.
        headerButton.setOnClickListener(ItemClickListener(this, 1))
        views.infoText.setOnClickListener(ItemClickListener(this, 2))
        views.couponText.setOnClickListener(ItemClickListener(this, 3))

        // Sent only after views is assigned, because bindProduct reads those Views.
        loadProduct()
        // Installs a VM policy built with no detections enabled, replacing any VM policy set
        // earlier in the process.
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A single denied entry (any non-zero result) shows one toast and stops the loop. An empty
        // result array, as when the request is interrupted, also shows the toast.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.isNotEmpty()) {
                for (i in grantResults.indices) {
                    if (grantResults[i] != 0) {
                        Toast.makeText(this, R.string.e_permissao_nao_concedida, Toast.LENGTH_SHORT).show()
                        return
                    }
                }
            } else {
                Toast.makeText(this, R.string.e_permissao_nao_concedida, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Nothing to stop on this screen.
     */
    override fun stopPolling() {}

    fun showMessageDialog2(message: String) {
        val builder = AlertDialog.Builder(this)
        // Not cancelable, so Back and touches outside the dialog do not close it; only the OK
        // view's listener can.
        builder.setCancelable(false)
        val alertDialog = builder.create()
        alertDialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        val inflate: View = LayoutInflater.from(this).inflate(R.layout.view_message_dialog2, null as ViewGroup?, false)
        val tv = inflate.findViewById<TextView>(R.id.tv)!!
        val ok = inflate.findViewById<TextView>(R.id.ok)!!
        tv.text = message
        ok.setOnClickListener(DismissClickListener(alertDialog, 3))
        alertDialog.setView(inflate)
        alertDialog.show()
        // The size is applied after show() by copying the window's current attributes. The width
        // is 700 pixels, and height -2 is WRAP_CONTENT.
        val layoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(alertDialog.window!!.attributes)
        layoutParams.width = 700
        layoutParams.height = -2
        alertDialog.window!!.attributes = layoutParams
    }

    /**
     * Requests the product with the `getProduto` operation, sending the
     * product id and, when positive, the coupon id.
     */
    fun loadProduct() {
        ApiRequest(this).apply {
            appendNullableParam(productId, "id")
            // A couponId of -1 or 0 is sent as null. For example, 12 is sent as "idCupom", while 0
            // is sent as null.
            appendNullableParam(if (couponId > 0) couponId else null, "idCupom")
            validateCallback = ItemRegulamentoListener(this@ItemLojaActivity, 2)
            operationCode = 0
            operationCallback = this@ItemLojaActivity
            sendGetRequest("getProduto")
        }
    }

    /**
     * Binds a [ProdutoData] to the on-screen Views, filling in any id or price
     * the intent did not provide. Coupons show their code and expiration date.
     */
    fun bindProduct(product: ProdutoData) {
        product.toString()
        Logger2.logDebug()
        // Each value is filled only while still negative, so intent values win. For example,
        // intent "valor" 50 and product valor 80 display 50.
        if (productId < 0) {
            try {
                productId = product.id
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (price < 0) {
            try {
                // Going through toString: a null valor becomes "null" and a decimal such as "12.5"
                // fails toInt. The NumberFormatException is caught, and price stays -1.
                price = product.valor.toString().toInt()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }
        if (stPrice < 0) {
            try {
                stPrice = product.valorST.toString().toInt()
            } catch (e3: Exception) {
                e3.printStackTrace()
            }
        }
        if (stdPrice < 0) {
            try {
                stdPrice = product.valorSTD.toString().toInt()
            } catch (e4: Exception) {
                e4.printStackTrace()
            }
        }
        if (couponId < 0) {
            try {
                couponId = product.idCupom
            } catch (e5: Exception) {
                e5.printStackTrace()
            }
        }
        Glide.with(this).load(product.img)
            .placeholder(R.drawable.icon_logo_circle)
            .error(R.drawable.icon_logo_circle)
            .into(ItemImageTarget(this))
        views.nameText.text = product.nome
        views.descriptionText.text = product.descricao
        // A price of 0 counts as known; each shown price gets a trailing "*".
        if (stdPrice >= 0 && !isMine) {
            views.stdRow.visibility = View.VISIBLE
            views.stdText.text = "$stdPrice*"
        } else {
            views.stdHiddenText.visibility = View.GONE
            views.stdRow.visibility = View.GONE
        }
        if (stPrice >= 0 && !isMine) {
            views.stRow.visibility = View.VISIBLE
            views.stText.text = "$stPrice*"
        } else {
            views.stHiddenText.visibility = View.GONE
            views.stRow.visibility = View.GONE
        }
        if (price >= 0 && !isMine) {
            views.priceText.visibility = View.VISIBLE
            views.priceText.text = "$price"
        } else {
            // Only the row is hidden in this branch; the price TextView keeps its layout
            // visibility.
            views.priceRow.visibility = View.GONE
        }
        // Type 1 owned products show the buy button. Type 0 with a coupon code shows the coupon
        // section. In every other case these Views keep the visibility they already had.
        if (product.tipo == 1 && isMine) {
            views.buyButton.visibility = View.VISIBLE
            views.link.visibility = View.GONE
            views.couponRow.visibility = View.GONE
            views.stHiddenText.visibility = View.GONE
            views.stdHiddenText.visibility = View.GONE
        } else if (product.tipo == 0 && product.cupom != null) {
            views.link.visibility = View.GONE
            views.couponRow.visibility = View.GONE
            views.stHiddenText.visibility = View.GONE
            views.stdHiddenText.visibility = View.GONE
            views.couponSection.visibility = View.VISIBLE
            views.couponText.text = product.cupom
            if (product.dataExpiracao != null) {
                val formattedDate = ImageLoader2.formatDate(product.dataExpiracao)
                // Without dataExpiracao, the expiration text is left unchanged.
                views.expirationText.text = resources.getString(R.string.valido_ate) + " " + formattedDate
            }
        }
        // Both listeners are set in every case, including when their View is hidden. The last
        // argument chooses the action.
        views.link.setOnClickListener(ProductClickListener(this, product, 0))
        views.buyButton.setOnClickListener(ProductClickListener(this, product, 1))

        // With no base price, the link is disabled when the product's only ST or only STD price
        // was not applied. With both present, it is disabled only when neither was applied. These
        // checks use the product's fields, not the intent values.
        if (product.valor == null) {
            if (product.valorST != null && product.valorSTD == null && !stPriceApplied) {
                disablePurchaseButton()
            }

            if (product.valorST == null && product.valorSTD != null && !stdPriceApplied) {
                disablePurchaseButton()
            }

            if (product.valorST != null && product.valorSTD != null &&
                !stPriceApplied && !stdPriceApplied) {
                disablePurchaseButton()
            }
        }

        // tipoValor disables the link even when the checks above did not.
        if (valueType != null) {
            disablePurchaseButton()
        }
    }

    fun disablePurchaseButton() {
        // Only the link is changed; the buy button keeps its state.
        views.link.isClickable = false

        views.link.backgroundTintList = ColorStateList.valueOf(resources.getColor(R.color.grey_silver_star, null))
        views.link.setTextColor(resources.getColor(R.color.colorNeutral, null))
    }

    companion object {
        /**
         * Compared against the requestCode in onRequestPermissionsResult.
         */
        const val PERMISSION_REQUEST_CODE = 0
    }
}
