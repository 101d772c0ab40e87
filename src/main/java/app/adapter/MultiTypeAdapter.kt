/*
 * Binds eleven kinds of list rows through one RecyclerView adapter, and the mode in viewType picks
 * the kind once, at construction. In modes 1 and 2, items holds a Context and secondary holds the
 * list. In the other modes, items holds the list and secondary holds the Context, so every cast in
 * the class depends on which constructor was used and with which arguments. onCreateViewHolder
 * inflates the mode's layout and fills the holder's view fields. onBindViewHolder then casts items
 * or secondary to that mode's data class, fills those fields and attaches click handlers. Several
 * modes call the listener's load-more callback when a row near the end is bound.
 */
package app.adapter

import adapter.AdapterLojaItens
import adapter.AdapterPalpitesList
import adapter.AdapterQuizCategoria
import adapter.BadgesAdapter
import adapter.NotificationAdapter
import adapter.PlaylistItemsAdapter
import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.media3.ui.IdClickDispatch
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import br.talvoria.flamengo.MainActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.g_2
import com.bumptech.glide.load.resource.bitmap.y_2
import app.core.PrefetchFunction
import data.Audio
import data.BadgeData
import data.ElencoData
import data.NotificationData
import data.PalpiteData
import data.PlaylistItemData
import data.ProdutoData
import data.ProdutoFData
import data.QuizCategoriaData
import data.VideoData
import data.VideosData
import data.VideosHomeData
import app.feed.AppUtils
import app.feed.DetailHolder
import app.feed.ImageViewHolder
import app.feed.ListItemClickListener
import app.feed.ListItemHolder
import app.feed.MatchHolder
import app.feed.NestedListHolder
import app.feed.ProfileHolder
import app.feed.ProgressHolder
import app.feed.QuizCategoryClickListener
import app.feed.TextItemHolder
import app.feed.ThumbnailViewHolder
import app.feed.VideoCardHolder
import app.feed.VideoListAdapter
import imaging.ImageOptions
import java.io.Serializable
import java.util.Collections
import java.util.Locale
import logging.Logger2
import app.photo.ImageLoader2
import app.compose.internal.SortComparator
import app.ui.tracking.ActionListener
import app.text.ComposeUtils

/**
 * One adapter class serving several lists; [viewType] selects which layout and data type are bound.
 * Depending on the mode, [items] and [secondary] hold either the list or the Context.
 */
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * In modes 1 and 2 this holds a Context. In every other mode it holds the row list, which
     * getItemCount and onBindViewHolder cast to that mode's data class.
     */
    @JvmField var items: Any? = null
    /**
     * Mirrors items: it holds the row list in modes 1 and 2 and a Context in the higher modes.
     * That Context is used for inflation, image loading and resource lookups. Mode 0 reads neither
     * field as a Context and inflates from the parent instead.
     */
    @JvmField var secondary: Any? = null
    /**
     * Cast at bind time to what each mode expects: a Function0 in mode 0, or a Listener of
     * AdapterPalpitesList, AdapterQuizCategoria, BadgesAdapter, NotificationAdapter or
     * PlaylistItemsAdapter in modes 4, 5, 6, 9 and the fallback. Mode 1 wraps it in
     * ActionListener. A mismatched object throws ClassCastException on the first bind that uses
     * it.
     */
    @JvmField var listener: Any? = null
    
    /**
     * Sets only the mode, so items, secondary and listener stay null. They must be assigned before
     * the RecyclerView calls getItemCount, where casting null to a List throws.
     */
    constructor(viewType: Int) : super() {
        this.viewType = viewType
    }
    
    /**
     * Stores the arguments as given. The caller must put the list and the Context into items and
     * secondary in the order the chosen mode casts them.
     */
    constructor(items: Any?, secondary: Serializable?, listener: Any?, viewType: Int) : super() {
        this.viewType = viewType
        this.items = items
        this.secondary = secondary
        this.listener = listener
    }
    
    /**
     * Fixes the mode at 3. The Context goes into secondary and the product list into items, which
     * matches the casts in the mode-3 branches.
     */
    constructor(context: Context?, items: ArrayList<*>?, listener: AdapterLojaItens.Listener?) : super() {
        this.viewType = 3
        this.secondary = context
        this.items = items
        this.listener = listener
    }
    
    /**
     * The adapter mode; every override branches on it. The onCreateViewHolder parameter with the
     * same name shadows it, which is why that method reads this.viewType.
     */
    @JvmField val viewType: Int
    
    /**
     * Only mode 2 has two row types: an entry whose isLast() is true gets type 2, and every other
     * entry gets type 1. All other modes keep the default of 0 for every position.
     */
    override fun getItemViewType(position: Int): Int {
        return when (viewType) {
            2 -> {
                val video = secondary as ArrayList<VideosHomeData>
                if (video[position].isLast()) 2 else 1
            }
            else -> super.getItemViewType(position)
        }
    }
    
    /**
     * Counts whichever field holds the list in the current mode; for example, mode 1 with 4
     * categories in secondary returns 4. Any mode number above 9 is counted as a PlaylistItemData
     * list.
     */
    override fun getItemCount(): Int {
        return when (viewType) {
            0 -> (items as List<BadgeData>).size
            1 -> (secondary as ArrayList<VideoData>).size
            2 -> (secondary as ArrayList<VideosHomeData>).size
            3 -> (items as List<ProdutoData>).size
            4 -> (items as List<PalpiteData>).size
            5 -> (items as List<QuizCategoriaData>).size
            6 -> (items as List<BadgeData>).size
            7 -> (items as List<ElencoData>).size
            8 -> (items as List<ProdutoFData>).size
            9 -> (items as List<NotificationData>).size
            else -> (items as List<PlaylistItemData>).size
        }
    }
    
    /**
     * Mode 6 reports -1 for every row, which is RecyclerView's NO_ID value. The other modes keep
     * the default.
     */
    override fun getItemId(position: Int): Long {
        return when (viewType) {
            6 -> -1L
            else -> super.getItemId(position)
        }
    }
    
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                // Mode 0: a badge with a thumbnail that is shown in color or in grayscale.
                val badgeHolder = holder as BadgeViewHolder
                val badges = items as List<BadgeData>
                // Invokes the Function0 for the last two positions; with 10 badges, binding
                // position 8 or 9 calls it. Each rebind of those rows calls it again, so the
                // callee has to tolerate repeated calls.
                if (position >= badges.size - 2) {
                    (listener as Function0<*>).invoke()
                }
                val badge = badges[position]
                // A PrefetchFunction is built from this adapter and the position. It is passed,
                // together with code 0 and the badge, to the DispatchingClickListener on the root
                // frame.
                val onClick = PrefetchFunction(this, position, 1)
                (badgeHolder.binding.a as FrameLayout).setOnClickListener(DispatchingClickListener(0, onClick, badge))
                val thumbnail = badgeHolder.binding.b as ImageView
                Glide.with(badgeHolder.itemView)
                    .load(badge.getImg())
                    .into(thumbnail)
                // A saturation of 0 gives a grayscale matrix and a saturation of 1 leaves colors
                // unchanged. Only owned == 1 picks full color. The filter is set in both branches,
                // so a recycled holder never keeps the previous row's filter.
                val grayScale = ColorMatrix()
                grayScale.setSaturation(0.0f)
                val color = ColorMatrix()
                color.setSaturation(1.0f)
                if (badge.getOwned() == 1) {
                    thumbnail.colorFilter = ColorMatrixColorFilter(color)
                } else {
                    thumbnail.colorFilter = ColorMatrixColorFilter(grayScale)
                }
            }
            1 -> {
                // Mode 1: one row per video category, with a horizontal nested list inside it.
                val nestedHolder = holder as NestedListHolder
                val videoData = secondary as ArrayList<VideoData>
                val category = videoData[position]
                // A category with no videos gets its row height set to 0 and takes no space. Only
                // non-empty categories get a title and a nested adapter.
                if (category.getVideos().size > 0) {
                    nestedHolder.title.setText(category.getCategoria())
                    // A new horizontal LinearLayoutManager and a new VideoListAdapter are attached
                    // on every bind. The nested list is therefore rebuilt from the category's
                    // current video list each time the row binds.
                    val layoutManager = LinearLayoutManager(nestedHolder.itemView.context, RecyclerView.HORIZONTAL, false)
                    nestedHolder.nestedList.setLayoutManager(layoutManager)
                    // Appends a VideosData flagged as last to the category's own list before
                    // sorting, so the nested adapter receives it as one of its entries.
                    val lastItem = VideosData()
                    lastItem.setLast(true)
                    category.getVideos().add(lastItem)
                    val comparator = SortComparator(23)
                    // A failing comparison is only printed. The list stays in whatever order the
                    // sort left it and is still handed to the nested adapter.
                    try {
                        Collections.sort(category.getVideos(), comparator)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    val videos = category.getVideos()
                    val categoryName = category.getCategoria()
                    // Wraps the outer listener with code 21 so that taps in the nested list reach
                    // it. The nested adapter's context is read from items, which holds the Context
                    // in this mode.
                    val onVideoAction = ActionListener(this.listener, 21)
                    val nestedAdapter = VideoListAdapter()
                    nestedAdapter.compactMode = false
                    nestedAdapter.context = this.items as Context
                    nestedAdapter.videos = videos
                    nestedAdapter.listener = onVideoAction
                    nestedAdapter.firstLabel = categoryName
                    nestedHolder.nestedList.setAdapter(nestedAdapter)
                } else {
                    nestedHolder.itemView.layoutParams.height = 0
                }
            }
            2 -> {
                // Mode 2: a video card. Its layout was already chosen in onCreateViewHolder by the
                // row's isLast type.
                val videoHolder = holder as VideoCardHolder
                val videos = secondary as ArrayList<VideosHomeData>
                val video = videos[position]
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. The first card is made visible
                // and the duration card is toggled both ways, so a recycled holder never keeps an
                // earlier row's state.
                videoHolder.firstCard.visibility = 0
                ImageLoader2.loadImage(this.items as Context, video.getImg(), videoHolder.thumbnail)
                videoHolder.title.setText(video.getCategoria())
                videoHolder.subtitle.setText(video.getTitulo())
                videoHolder.duration.setText(video.getDuration())
                // An empty duration string hides the second card; any other text shows it.
                if (video.getDuration().isEmpty()) {
                    videoHolder.secondCard.visibility = 8
                } else {
                    videoHolder.secondCard.visibility = 0
                }
                // The card's click goes through DispatchingClickListener with code 2, this adapter
                // and the bound video.
                videoHolder.firstCard.setOnClickListener(DispatchingClickListener(2, this, video))
            }
            3 -> {
                // Mode 3: a shop product row with up to three price values, an acquired marker and
                // a purchase date.
                val matchHolder = holder as MatchHolder
                val products = items as List<ProdutoData>
                val product = products[position]
                // The same drawable resource serves as both placeholder and error image. The icon
                // shows it while loading and also when loading fails.
                ImageLoader2.loadImageWithOptions(
                    this.secondary as Context,
                    product.getImg(),
                    matchHolder.icon,
                    (ImageOptions().placeholder(2131231170) as ImageOptions).error(2131231170) as ImageOptions
                )
                matchHolder.clubName.setText(product.getNome())
                // Each of the three optional values fills its text view when present and hides its
                // container with 8 when null.
                if (product.getValorSTD() != null) {
                    matchHolder.matchStatus.setText(product.getValorSTD())
                } else {
                    matchHolder.viewValorStd.visibility = 8
                }
                if (product.getValorST() != null) {
                    matchHolder.matchResult.setText(product.getValorST())
                } else {
                    matchHolder.viewValorSt.visibility = 8
                }
                if (product.getValor() != null) {
                    matchHolder.clubScore.setText(product.getValor())
                } else {
                    // With no regular value, the score view is hidden and the divider gets a
                    // different background color. If ValorST is also null, its view is hidden and
                    // the acquired view is shown instead; products[position] is the same object as
                    // product.
                    matchHolder.viewScore.visibility = 8
                    if (products[position].getValorST() == null) {
                        matchHolder.viewValorSt.visibility = 8
                        matchHolder.viewAdquirido.visibility = 0
                    }
                    matchHolder.divider.setBackgroundColor((this.secondary as Context).getResources().getColor(2131099668))
                }
                // A purchase date hides the acquired view and shows purchaseDate. Its text is a
                // resource string, a space and the first five characters of the formatted date.
                // formatDate must return at least five characters, or substring throws.
                if (product.getAdquirido() != null) {
                    Logger2.log(product.toString())
                    matchHolder.viewAdquirido.visibility = 8
                    matchHolder.purchaseDate.visibility = 0
                    matchHolder.purchaseDate.setText(
                        (this.secondary as Context).getResources().getString(2132017188) + " " + 
                        ImageLoader2.formatDate(product.getAdquirido()).substring(0, 5)
                    )
                }
                // The click handler is attached to the divider view, with code 3 and the product.
                matchHolder.divider.setOnClickListener(DispatchingClickListener(3, this, product))
                // The height is derived from the current layout width through
                // ComposeUtils.clampHeight with the bounds 30 and 100. The params are changed in
                // place, so requestLayout is needed for the new height to take effect.
                matchHolder.container.getLayoutParams().height = ComposeUtils.clampHeight(
                    matchHolder.container.getLayoutParams().width, 30, 100, 
                    matchHolder.container.getLayoutParams().width
                )
                matchHolder.container.requestLayout()
            }
            4 -> {
                // Mode 4: a match guess row with the championship, the round, both teams, the
                // optional penalty score, the hits and the coins.
                val detailHolder = holder as DetailHolder
                val palpites = items as List<PalpiteData>
                // Only the last row asks for the next page.
                if (position == palpites.size - 1) {
                    (listener as AdapterPalpitesList.Listener).onItemShown()
                }
                val palpite = palpites[position]
                // Each text is set only when its field is non-null; a null leaves the view as it
                // is rather than clearing it.
                if (palpite.getCampeonato() != null) {
                    detailHolder.championshipLabel.setText(palpite.getCampeonato())
                }
                if (palpite.getRodada() != null) {
                    detailHolder.roundLabel.setText(palpite.getRodada())
                }
                // A first penalty score hides the round number and shows the penalty view. The
                // text is that score, extended through AppUtils.concat with "x" and the second
                // score when that one also exists, all wrapped in parentheses.
                if (palpite.getPenC1() != null) {
                    detailHolder.roundNumber.setVisibility(8)
                    detailHolder.penaltyScore.setVisibility(0)
                    var scoreText = palpite.getPenC1()
                    if (palpite.getPenC2() != null) {
                        val builder = AppUtils.concat(scoreText, "x").append(palpite.getPenC2())
                        scoreText = builder.toString()
                    }
                    detailHolder.penaltyScore.setText("(" + scoreText + ")")
                }
                if (palpite.getTime1() != null) {
                    detailHolder.team1Label.setText(palpite.getTime1())
                }
                if (palpite.getTime1img() != null) {
                    ImageLoader2.loadImage(this.secondary as Context, palpite.getTime1img(), detailHolder.team1Icon)
                }
                if (palpite.getGolsClube1() != null) {
                    detailHolder.team1Score.setText(palpite.getGolsClube1())
                }
                if (palpite.getTime2() != null) {
                    detailHolder.team2Label.setText(palpite.getTime2())
                }
                if (palpite.getTime2img() != null) {
                    ImageLoader2.loadImage(this.secondary as Context, palpite.getTime2img(), detailHolder.team2Icon)
                }
                if (palpite.getGolsClube2() != null) {
                    detailHolder.team2Score.setText(palpite.getGolsClube2())
                }
                // Hits and coins fall back to the literal "0" when null.
                if (palpite.getAcertos() != null) {
                    detailHolder.guessesMade.setText(palpite.getAcertos())
                } else {
                    detailHolder.guessesMade.setText("0")
                }
                if (palpite.getMoedas() != null) {
                    // The signed text is built before the zero check; for example, coins "5" give
                    // "+5".
                    val earnedText = "+" + palpite.getMoedas()
                    // a zero reward is shown without the plus sign
                    detailHolder.earnedScore.setText(if (palpite.getMoedas() != "0") earnedText else "0")
                } else {
                    detailHolder.earnedScore.setText("0")
                }
                // A tap on the whole row dispatches with code 4 and the guess.
                detailHolder.itemView.setOnClickListener(DispatchingClickListener(4, this, palpite))
            }
            5 -> {
                // Mode 5: a quiz category with a progress bar, answered and correct counts, and a
                // color scheme chosen by progress and image.
                val progressHolder = holder as ProgressHolder
                val quizCategories = items as List<QuizCategoriaData>
                // Calls onLoadMore only when the last position is bound; with 6 categories, that
                // is position 5.
                if (position >= quizCategories.size - 1) {
                    Logger2.log("Last Item")
                    (listener as AdapterQuizCategoria.Listener).onLoadMore()
                }
                val category = quizCategories[position]
                progressHolder.title.setText(category.getTitulo())
                ImageLoader2.loadImage(this.secondary as Context, category.getImg(), progressHolder.leftIcon)
                // Row parity (0 for even positions, 1 for odd) picks the background color for
                // unfinished categories without an image. The parity is also passed to the click
                // listener.
                val index = position % 2
                // quantity has the form "answered/total"
                val progressParts = category.getQuantidade().split("/")
                // For the quantity "3/10", progress is 3 and max is 10. The subtitle reads "3 / 10
                // Respondidas", or "3 / 10 Respondidas - 2 Acertos" when corretas is 2. A quantity
                // without "/" or with non-digit parts throws here, because this branch catches
                // nothing.
                val progress = Integer.parseInt(progressParts[0])
                val max = Integer.parseInt(progressParts[1])
                progressHolder.progressBar.setMax(max)
                progressHolder.progressBar.setProgress(progress)
                var subtitleText = progress.toString() + " / " + max + " Respondidas"
                if (category.getCorretas() != null) {
                    subtitleText = progress.toString() + " / " + max + " Respondidas - " + category.getCorretas() + " Acertos"
                }
                progressHolder.subtitle.setText(subtitleText)
                // The same split is parsed again, so "3/10" gives correct 3 and total 10. With
                // corretas 2 the score text becomes "2/3"; without corretas,
                // AppUtils.prefixWithCount receives 3 and "0/". inProgress stays true while
                // correct is below total.
                val correct = Integer.parseInt(progressParts[0])
                val total = Integer.parseInt(progressParts[1])
                var scoreText = if (category.getCorretas() != null) 
                    category.getCorretas().toString() + "/" + correct 
                else 
                    AppUtils.prefixWithCount(correct, "0/")
                val inProgress = correct < total
                
                // answered is the text before the slash. remaining is the text from the slash on,
                // with the slash removed. So "3/10" yields 3 and 10, and remainingCount is 7.
                val answered = Integer.parseInt(category.getQuantidade().substring(0, category.getQuantidade().indexOf("/")).replace("/", ""))
                val remaining = Integer.parseInt(category.getQuantidade().substring(category.getQuantidade().indexOf("/")).replace("/", ""))
                val remainingCount = remaining - answered
                
                // Unfinished categories without an image get a parity-based color on rightIcon and
                // a fixed text color. Every other case gets the #a0000000 background on rightIcon,
                // the image reloaded into leftIcon without a placeholder, and the same text color.
                // index is only ever 0 or 1, so the nested checks cover both rows.
                if (inProgress && remainingCount > 0) {
                    if (category.getImg().equals("")) {
                        if (index != 0) {
                            if (index == 1) {
                                progressHolder.rightIcon.setBackgroundColor((this.secondary as Context).getResources().getColor(2131099665))
                                progressHolder.title.setTextColor((this.secondary as Context).getResources().getColor(2131100572))
                                progressHolder.subtitle.setTextColor((this.secondary as Context).getResources().getColor(2131100572))
                            }
                        } else {
                            progressHolder.rightIcon.setBackgroundColor((this.secondary as Context).getResources().getColor(2131099663))
                            progressHolder.title.setTextColor((this.secondary as Context).getResources().getColor(2131100572))
                            progressHolder.subtitle.setTextColor((this.secondary as Context).getResources().getColor(2131100572))
                        }
                    } else {
                        progressHolder.rightIcon.setBackgroundColor(Color.parseColor("#a0000000"))
                        ImageLoader2.loadImageWithoutPlaceholder(this.secondary as Context, category.getImg(), progressHolder.leftIcon)
                        progressHolder.title.setTextColor((this.secondary as Context).getResources().getColor(2131100572))
                        progressHolder.subtitle.setTextColor((this.secondary as Context).getResources().getColor(2131100572))
                    }
                } else {
                    progressHolder.rightIcon.setBackgroundColor(Color.parseColor("#a0000000"))
                    ImageLoader2.loadImageWithoutPlaceholder(this.secondary as Context, category.getImg(), progressHolder.leftIcon)
                    progressHolder.title.setTextColor((this.secondary as Context).getResources().getColor(2131100572))
                    progressHolder.subtitle.setTextColor((this.secondary as Context).getResources().getColor(2131100572))
                }
                // The listener receives the category, the score text, the parity and the
                // in-progress flag, so all of them must be computed before this line.
                progressHolder.container.setOnClickListener(QuizCategoryClickListener(this, category, scoreText, index, inProgress))
            }
            6 -> {
                // Mode 6: a badge grid cell, with the same owned-or-grayscale rule as mode 0.
                val imageHolder = holder as ImageViewHolder
                val badges = items as List<BadgeData>
                // Calls onLoadMore only when the last position binds.
                if (position >= badges.size - 1) {
                    (listener as BadgesAdapter.Listener).onLoadMore()
                }
                val badge = badges[position]
                ImageLoader2.loadImage(this.secondary as Context, badge.getImg(), imageHolder.icon)
                val grayScale = ColorMatrix()
                grayScale.setSaturation(0.0f)
                val color = ColorMatrix()
                color.setSaturation(1.0f)
                if (badge.getOwned() == 1) {
                    imageHolder.icon.colorFilter = ColorMatrixColorFilter(color)
                } else {
                    imageHolder.icon.colorFilter = ColorMatrixColorFilter(grayScale)
                }
                // A tap on the icon dispatches with code 7 and the badge.
                imageHolder.icon.setOnClickListener(DispatchingClickListener(7, this, badge))
            }
            7 -> {
                // Mode 7: a single thumbnail. The click gets the adapter, the item and its
                // position, and this mode never calls a load-more callback.
                val elencoHolder = holder as ThumbnailViewHolder
                val elencos = items as List<ElencoData>
                val elenco = elencos[position]
                ImageLoader2.loadImageWithoutPlaceholder(this.secondary as Context, elenco.getImg(), elencoHolder.thumbnail)
                elencoHolder.thumbnail.setOnClickListener(ListItemClickListener(this, elenco, position))
            }
            8 -> {
                // Mode 8: a product with its price, an optional special price and an installment
                // line.
                val listItemHolder = holder as ListItemHolder
                val produtos = items as List<ProdutoFData>
                val produto = produtos[position]
                ImageLoader2.loadImage(this.secondary as Context, produto.getImg(), listItemHolder.icon)
                listItemHolder.title.setText(produto.getNome())
                // A positive ValorST becomes the main price, and the regular value follows a
                // resource prefix. Zero or less hides the subtitle and the label, and only the
                // regular value is shown.
                if (produto.getValorST() > 0.0f) {
                    listItemHolder.subtitle.setText(formatPrice(produto.getValorST()))
                    listItemHolder.category.setText((this.secondary as Context).getResources().getString(2132017772) + " " + formatPrice(produto.getValor()))
                } else {
                    listItemHolder.subtitle.setVisibility(8)
                    listItemHolder.label.setVisibility(8)
                    listItemHolder.category.setText(formatPrice(produto.getValor()))
                }
                // Fills the installment template: 3 installments of 10.0 give "Em até 3x de R$
                // 10.00" under an English default locale. A Portuguese locale uses a comma as the
                // decimal mark.
                val nParcelas = produto.getNumeroParcelas()
                val parcelas = produto.getValorParcelado()
                listItemHolder.date.setText(
                    "Em até #x de @"
                        .replace("#", nParcelas.toString())
                        .replace("@", formatPrice(parcelas))
                )
                // A tap on the row dispatches with code 12 and the product.
                listItemHolder.container.setOnClickListener(DispatchingClickListener(12, this, produto))
            }
            9 -> {
                // Mode 9: a notification row whose opacity and colors depend on its viewed and
                // clicked flags.
                val textHolder = holder as TextItemHolder
                val notifications = items as List<NotificationData>
                if (position >= notifications.size - 1) {
                    (listener as NotificationAdapter.Listener).onLoadMore()
                }
                val notification = notifications[position]
                // Visualizou 0 keeps the row fully opaque; any other value dims it to half alpha.
                if (notification.getVisualizou() == 0) {
                    textHolder.itemView.alpha = 1.0f
                } else {
                    textHolder.itemView.alpha = 0.5f
                }
                textHolder.title.setText(notification.getMsg())
                textHolder.subtitle.setText(notification.getTitulo())
                // Title and subtitle each start from their own color resource, and both switch to
                // one shared resource when isClicou is true. The variable is reused for the
                // subtitle only after the title color has been applied.
                var titleColorRes = 2131099667
                if (notification.isClicou()) {
                    titleColorRes = 2131099657
                }
                textHolder.title.setTextColor((this.secondary as Context).getResources().getColor(titleColorRes))
                titleColorRes = 2131099741
                if (notification.isClicou()) {
                    titleColorRes = 2131099657
                }
                textHolder.subtitle.setTextColor((this.secondary as Context).getResources().getColor(titleColorRes))
                // A tap dispatches through IdClickDispatch with this adapter, the position and 1.
                textHolder.container.setOnClickListener(IdClickDispatch(this, position, 1))
            }
            else -> {
                // Fallback for any mode above 9: a playlist entry that is also registered as
                // playable audio.
                val profileHolder = holder as ProfileHolder
                val playlistItems = items as List<PlaylistItemData>
                if (position >= playlistItems.size - 1) {
                    (listener as PlaylistItemsAdapter.Listener).onLoadMore()
                }
                val item = playlistItems[position]
                // Every bind registers an Audio with MainActivity.instance. It is built from the
                // item's id, the resolved audio URL, a resource string, the title and the
                // formatted date. The !! throws if that instance is null.
                val artistTitle = (this.secondary as Context).getResources().getText(2132017202).toString()
                val mainActivity = MainActivity.instance
                val audioId = item.getId()
                val audioUrl = ImageLoader2.resolveUrl(item.getAudio())
                val audioTitle = item.getTitulo()
                val formattedDate = ImageLoader2.formatDate(item.getDataHora())
                mainActivity!!.addAudio(Audio(audioId, audioUrl, artistTitle, audioTitle, formattedDate))
                profileHolder.title.setText(item.getTitulo())
                // The date is formatted again for display. The text is split on "/", and trailing
                // empty segments are dropped.
                val dateStr = ImageLoader2.formatDate(item.getDataHora())
                var formattedDate2 = ""
                // turns "dd/MM/yyyy" into "dd <month name> de yyyy"
                try {
                    val dateParts = dateStr.split("/").dropLastWhile { it.isEmpty() }
                    val monthNumber = dateParts[1]
                    var monthName = ""
                    // A month part outside "01" to "12" leaves monthName empty. Fewer than three
                    // parts makes the indexing throw; the exception is printed and the subtitle
                    // stays empty. With month "03", the result is the day, " Março de " and the
                    // year.
                    when (monthNumber) {
                        "01" -> monthName = "Janeiro"
                        "02" -> monthName = "Fevereiro"
                        "03" -> monthName = "Março"
                        "04" -> monthName = "Abril"
                        "05" -> monthName = "Maio"
                        "06" -> monthName = "Junho"
                        "07" -> monthName = "Julho"
                        "08" -> monthName = "Agosto"
                        "09" -> monthName = "Setembro"
                        "10" -> monthName = "Outubro"
                        "11" -> monthName = "Novembro"
                        "12" -> monthName = "Dezembro"
                    }
                    formattedDate2 = dateParts[0] + " " + monthName + " de " + dateParts[2]
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                profileHolder.subtitle.setText(formattedDate2)
                profileHolder.description.setText(item.getDuracao())
                // The icon is loaded with a MultiTransformation that applies g_2 and y_2 together.
                ImageLoader2.loadImageWithOptions(
                    this.secondary as Context,
                    item.getImg(),
                    profileHolder.icon,
                    ImageOptions().transform(MultiTransformation(g_2(), y_2()), true) as ImageOptions
                )
                // The click gets the adapter, the position and the item.
                profileHolder.container.setOnClickListener(ListItemClickListener(this, position, item))
            }
        }
    }
    
    /**
     * Branches on this.viewType, the adapter mode, because the parameter is the per-row type from
     * getItemViewType; only mode 2 reads that parameter. Each branch stores looked-up views in the
     * holder fields that onBindViewHolder reads, so a field left unset here fails at bind time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (this.viewType) {
            0 -> {
                // Mode 0 keeps no Context of its own, so it inflates from the parent's.
                val view = LayoutInflater.from(parent.context).inflate(2131558477, parent, false)
                BadgeViewHolder(view)
            }
            1 -> {
                // Modes 1 and 2 take the inflation Context from items.
                val view = LayoutInflater.from(this.items as Context).inflate(2131558486, parent, false)
                val holder = NestedListHolder(view)
                holder.nestedList = view.findViewById(2131362438)
                holder.title = view.findViewById(2131361993)
                holder
            }
            2 -> {
                val context = this.items as Context
                // Type 1 (ordinary entries) and type 2 (entries flagged last) get different
                // layouts. Both layouts must contain every id looked up below.
                val view = if (viewType == 1) {
                    LayoutInflater.from(context).inflate(2131558521, parent, false)
                } else {
                    LayoutInflater.from(context).inflate(2131558523, parent, false)
                }
                val holder = VideoCardHolder(view)
                holder.firstCard = view.findViewById(2131362400)
                holder.thumbnail = view.findViewById(2131362325)
                val playIcon = view.findViewById<ImageView>(2131362802)
                holder.title = view.findViewById(2131361993)
                holder.subtitle = view.findViewById(2131362854)
                holder.secondCard = view.findViewById(2131362056)
                holder.duration = view.findViewById(2131362846)
                val header = view.findViewById<LinearLayout>(2131362032)
                val recyclerContainer = view.findViewById<ConstraintLayout>(2131362058)
                holder
            }
            3 -> {
                // From mode 3 upward, the inflation Context comes from secondary.
                val view = LayoutInflater.from(this.secondary as Context).inflate(2131558491, parent, false)
                val holder = MatchHolder(view)
                holder.container = view.findViewById(2131362032)
                holder.divider = view.findViewById(2131363114)
                holder.icon = view.findViewById(2131362374)
                holder.clubName = view.findViewById(2131362985)
                holder.viewScore = view.findViewById(2131363121)
                holder.clubScore = view.findViewById(2131362969)
                holder.viewValorSt = view.findViewById(2131363123)
                holder.matchResult = view.findViewById(2131362971)
                holder.viewAdquirido = view.findViewById(2131363151)
                holder.purchaseDate = view.findViewById(2131362944)
                holder.viewValorStd = view.findViewById(2131363122)
                holder.matchStatus = view.findViewById(2131362970)
                holder
            }
            4 -> {
                val view = LayoutInflater.from(this.secondary as Context).inflate(2131558504, parent, false)
                val holder = DetailHolder(view)
                holder.championshipLabel = view.findViewById(2131363073)
                holder.roundLabel = view.findViewById(2131363059)
                holder.guessesMade = view.findViewById(2131362942)
                holder.earnedScore = view.findViewById(2131363015)
                holder.penaltyScore = view.findViewById(2131362989)
                holder.roundNumber = view.findViewById(2131363085)
                holder.team1Icon = view.findViewById(2131362383)
                holder.team1Label = view.findViewById(2131363069)
                holder.team1Score = view.findViewById(2131363057)
                holder.team2Icon = view.findViewById(2131362384)
                holder.team2Label = view.findViewById(2131363070)
                holder.team2Score = view.findViewById(2131363058)
                holder
            }
            5 -> {
                val view = LayoutInflater.from(this.secondary as Context).inflate(2131558509, parent, false)
                val holder = ProgressHolder(view)
                // The whole row view is the container that mode 5 binds its click listener to.
                holder.container = view
                holder.leftIcon = view.findViewById(2131362342)
                holder.rightIcon = view.findViewById(2131362020)
                holder.title = view.findViewById(2131363075)
                holder.subtitle = view.findViewById(2131362985)
                holder.progressBar = view.findViewById(2131362626)
                holder
            }
            6 -> {
                val view = LayoutInflater.from(this.secondary as Context).inflate(2131558476, parent, false)
                val holder = ImageViewHolder(view)
                holder.icon = view.findViewById(2131362359)
                holder
            }
            7 -> {
                val view = LayoutInflater.from(this.secondary as Context).inflate(2131558620, parent, false)
                val holder = ThumbnailViewHolder(view)
                holder.thumbnail = view.findViewById(2131362313)
                holder
            }
            8 -> {
                val view = LayoutInflater.from(this.secondary as Context).inflate(2131558494, parent, false)
                val holder = ListItemHolder(view)
                // The whole row view serves as the click container for mode 8.
                holder.container = view
                holder.icon = view.findViewById(2131362374)
                holder.title = view.findViewById(2131363021)
                holder.subtitle = view.findViewById(2131363043)
                holder.category = view.findViewById(2131363042)
                holder.date = view.findViewById(2131363032)
                holder.label = view.findViewById(2131363031)
                holder
            }
            9 -> {
                val view = LayoutInflater.from(this.secondary as Context).inflate(2131558498, parent, false)
                val holder = TextItemHolder(view)
                holder.container = view.findViewById(2131362295)
                val icon = view.findViewById<ImageView>(2131362366)
                val indicator = view.findViewById<ImageView>(2131362365)
                holder.title = view.findViewById(2131363028)
                holder.subtitle = view.findViewById(2131363029)
                val description = view.findViewById<TextView>(2131363027)
                holder
            }
            else -> {
                val view = LayoutInflater.from(this.secondary as Context).inflate(2131558507, null, false)
                val holder = ProfileHolder(view)
                // The whole row view serves as the click container for the playlist fallback.
                holder.container = view
                holder.icon = view.findViewById(2131362353)
                holder.title = view.findViewById(2131363073)
                holder.subtitle = view.findViewById(2131362982)
                holder.description = view.findViewById(2131363068)
                holder
            }
        }
    }
    
    companion object {
        @JvmStatic
        fun formatPrice(value: Float): String {
            // Formats the value to two decimals in the device's default locale, after "R$ ". For
            // example, 12.5f becomes "R$ 12.50" in an English locale and "R$ 12,50" in a
            // Portuguese one.
            return "R$ @".replace("@", String.format(Locale.getDefault(), "%.2f", value))
        }
    }
}
