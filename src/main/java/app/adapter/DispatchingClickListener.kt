/*
 * Routes one view click to one of many actions, chosen by the integer kind fixed at construction.
 * Each branch casts target and data to the types it expects, so a listener built with the wrong
 * pair fails with ClassCastException on click. The actions forward item clicks to adapter
 * listeners, open banners and links through intents or in-app screens, share text through a
 * chooser, reload filtered lists, dismiss dialogs and snackbars, and record analytics clicks. The
 * listener keeps no state beyond its three constructor values, so every click reruns the same
 * branch. Any kind not matched by 0 to 28, negative ones included, falls through to the playlist
 * branch.
 */
package app.adapter

import adapter.AdapterHomeVideos
import adapter.AdapterLojaItens
import adapter.AdapterPalpitesList
import adapter.BadgesAdapter
import adapter.EsportesAdapter
import adapter.LastResultAdapter
import adapter.LojaVirtualItemAdapter
import adapter.ResearchGroupAdapter
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.RadioGroup
import androidx.viewpager2.widget.ViewPager2
import br.talvoria.flamengo.CentralNoticiasActivity
import br.talvoria.flamengo.LojaTimeActivity
import br.talvoria.flamengo.MainActivity
import br.talvoria.flamengo.NavegadorActivity
import br.talvoria.flamengo.NewsActivity
import br.talvoria.flamengo.OptInActivity
import br.talvoria.flamengo.PlayerActivity
import br.talvoria.flamengo.PlaylistActivity
import br.talvoria.flamengo.R
import br.talvoria.flamengo.SejaPremiumActivity
import br.talvoria.flamengo.StartMenuActivity
import app.cashback.ui.CashbackStoreAdapter
import com.google.android.material.snackbar.Snackbar
import data.AtletaData
import data.BadgeData
import data.BannerData
import data.BannerLojaData
import data.EsportesData
import data.OptInData
import data.PalpiteData
import data.PartidaData
import data.PlaylistItemData
import data.ProdutoData
import data.ProdutoFData
import data.QuizData
import data.ReceitaData
import data.ResearchGroupData
import data.SponsorInfoData
import data.VideosData
import data.VideosHomeData
import features.cashback.data.CashbackItem
import features.login_register.ui.fragment.RecPasswordFragment
import features.side_menu.data.SideMenuItem
import features.side_menu.ui.fragments.SideMenuCompatFragment
import com.garrevio.solsato.model.NavData
import app.feed.HomeAdapter
import app.feed.MixedListAdapter
import app.feed.NewsAdapter
import app.feed.PageWebViewClient
import app.feed.PlayerSelectorAdapter
import app.feed.VideoListAdapter
import fragments.OldPesquisaFragment
import app.motion.easing.CarrosselView
import app.auth.UserSession
import app.photo.SecondaryUserViewModel
import guard.ActivityGuard
import app.webview.LinkWebFragment

/**
 * Click listener shared by several screens: [kind] selects the action,
 * [target] and [data] are the values it works on.
 */
class DispatchingClickListener(
    val kind: Int,
    val target: Any,
    val data: Any,
) : View.OnClickListener {

    /**
     * The view argument is used only where a branch needs it: its id for the radio groups and the
     * guard, or passing it on in the snackbar branch.
     */
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                // The unchecked cast cannot verify the function's parameter type at runtime, so a
                // mismatch would only surface as a ClassCastException when data is cast or used.
                @Suppress("UNCHECKED_CAST")
                val onClick = target as (BadgeData) -> Unit
                onClick(data as BadgeData)
            }

            // Kinds 1 to 7 and 12 to 14 do no work of their own; they only hand data to the
            // listener held by the adapter passed as target.
            1 -> (target as CashbackStoreAdapter).listener.onItemSelected(data as CashbackItem)

            2 -> ((target as MultiTypeAdapter).listener as AdapterHomeVideos.Listener).onVideoClick(data as VideosHomeData)

            3 -> ((target as MultiTypeAdapter).listener as AdapterLojaItens.Listener).onProductClick(data as ProdutoData)

            4 -> ((target as MultiTypeAdapter).listener as AdapterPalpitesList.Listener).onPalpiteClick(data as PalpiteData)

            5 -> (target as PlayerSelectorAdapter).listener.onPlayerClick(data as AtletaData)

            6 -> (target as VideoListAdapter).listener.onVideoClick(data as VideosData)

            7 -> ((target as MultiTypeAdapter).listener as BadgesAdapter.Listener).onBadgeClick(data as BadgeData)

            8 -> {
                // This branch compares sport.id with the adapter's e field and overwrites it, so
                // that field must be kept in step with the current selection.
                val adapter = target as androidx.media3.ui.ClubsListAdapter
                val sport = data as EsportesData
                // only react when another sport gets selected
                if (adapter.e != sport.id) {
                    adapter.e = sport.id
                    (adapter.h as EsportesAdapter.Listener).onSportSelected(sport)
                    adapter.d()
                }
            }

            9 -> {
                val adapter = target as HomeAdapter
                val banner = data as BannerData
                val activity = adapter.activity
                // Exclusive banners are only opened for premium users; others are sent to the
                // premium sign-up screen and no click is recorded.
                if (banner.isExclusivo) {
                    if (UserSession.current().isPremium) {
                        // A non-empty url opens outside the app through ACTION_VIEW; a null or
                        // empty url opens the article with the banner id in NewsActivity.
                        if (banner.url != null && banner.url != "") {
                            val intent = Intent("android.intent.action.VIEW")
                            intent.data = Uri.parse(banner.url)
                            activity.startActivity(intent)
                        } else {
                            val intent = Intent(activity, NewsActivity::class.java)
                            intent.putExtra("id", banner.id)
                            activity.startActivity(intent)
                        }
                        // Click code 21 is recorded only after the banner has been opened.
                        SecondaryUserViewModel.trackFirebaseClick(21, banner.id, activity)
                    } else {
                        activity.startActivity(Intent(activity, SejaPremiumActivity::class.java))
                    }
                } else {
                    if (banner.url != null && banner.url != "") {
                        val intent = Intent("android.intent.action.VIEW")
                        intent.data = Uri.parse(banner.url)
                        activity.startActivity(intent)
                    } else {
                        val intent = Intent(activity, NewsActivity::class.java)
                        intent.putExtra("id", banner.id)
                        activity.startActivity(intent)
                    }
                    SecondaryUserViewModel.trackFirebaseClick(21, banner.id, activity)
                }
            }

            10 -> {
                val adapter = target as HomeAdapter
                val banner = data as BannerLojaData
                val bannerId = banner.id.toString()
                val activity = adapter.activity
                // The click is logged twice, once as the "home_banner" event with the id as text
                // and once as click code 186, before any navigation.
                com.twitter.sdk.android.tweetcomposer.UiUtils.logEvent(activity, "home_banner", bannerId)
                SecondaryUserViewModel.trackFirebaseClick(186, banner.id, activity)
                // Banners are routed by t first, then by embed. For example, t = 2 with v = "7"
                // goes to handleNav with v 7, and a v that is not a number becomes -1. With t
                // below zero, embed "1" opens the link inside the app, "3" goes through openLink,
                // and anything else, null included, opens it with ACTION_VIEW.
                if (banner.t >= 0) {
                    // The double-bang throws NullPointerException if MainActivity.startMenu has
                    // not been set when such a banner is clicked.
                    val startMenu = MainActivity.startMenu!!
                    startMenu.handleNav(NavData(t = banner.t, v = banner.v?.toIntOrNull() ?: -1, embed = banner.embed ?: "", url = banner.url ?: ""))
                } else if (banner.embed != null && banner.embed == "1") {
                    // Inside StartMenuActivity the link is shown as a fragment through its
                    // navigator, and nothing happens when the link is null. Other hosts start
                    // NavegadorActivity with the link as an extra.
                    if (activity is StartMenuActivity) {
                        val link = banner.link
                        if (link != null) {
                            activity.navigator.a(LinkWebFragment(link), "WebviewFragment", null)
                        }
                    } else {
                        val intent = Intent(activity, NavegadorActivity::class.java)
                        intent.putExtra("link", banner.link)
                        activity.startActivity(intent)
                    }
                } else if (banner.embed != null && banner.embed == "3") {
                    SecondaryUserViewModel.openLink(activity, banner.link)
                } else {
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(banner.link)))
                }
            }

            11 -> {
                // The safe cast and safe call make the click a no-op while no listener is
                // attached.
                val listener = (target as androidx.media3.ui.ClubsListAdapter).h as LastResultAdapter.Listener?
                listener?.onClick((data as PartidaData).id)
            }

            12 -> ((target as MultiTypeAdapter).listener as LojaVirtualItemAdapter.Listener).onProductClick(data as ProdutoFData)

            13 -> (target as NewsAdapter).listener.onBannerClick(data as BannerData)

            14 -> ((target as MixedListAdapter).listener as ResearchGroupAdapter.Listener).onGroupClick(data as ResearchGroupData)

            15 -> {
                val dialog = target as AlertDialog
                val fragment = data as RecPasswordFragment
                // Dismissing is wrapped so that a failure there still lets the view model reset
                // run. The double-bang calls throw if the fragment has no view model.
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    // ignored
                }
                fragment.viewModel!!.clearUser()
                fragment.viewModel!!.clearErrors()
                fragment.viewModel!!.clearMessages()
            }

            16 -> {
                val snackbar = target as Snackbar
                (data as View.OnClickListener).onClick(view)
                snackbar.dismiss()
            }

            17 -> {
                val sponsor = target as SponsorInfoData
                val embed = sponsor.embed
                val context = data as Context
                // Embed "1" opens the sponsor link in NavegadorActivity; any other embed value,
                // null included, hands it to ACTION_VIEW.
                if (embed != null && sponsor.embed == "1") {
                    val intent = Intent(context, NavegadorActivity::class.java)
                    intent.putExtra("link", sponsor.link)
                    context.startActivity(intent)
                } else {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(sponsor.link)))
                }
            }

            18 -> {
                val fragment = target as OldPesquisaFragment
                // The click acts only when ActivityGuard accepts a guard built from the clicked
                // view's id.
                if (ActivityGuard.check(ActivityGuard(view.id))) {
                    val quiz = data as QuizData
                    // A btnNovoDesafio of exactly 1 allows a quiz: logged-in users open it
                    // directly, and others start it with the final flag set. Any other value only
                    // shows the message.
                    if (quiz.btnNovoDesafio == 1) {
                        if (fragment.loggedIn) {
                            fragment.openQuiz(quiz.id)
                        } else {
                            fragment.startQuiz(quiz.id, null, null, true)
                        }
                    } else {
                        fragment.showMessage(
                            fragment.resources
                                .getString(R.string.ainda_nao_posso_criar_novas_pesquisas_adicione_o_app_a_sua_tela_inicial_e_tente_novamente)
                        )
                    }
                }
            }

            19 -> {
                val dialog = data as AlertDialog
                val fragment = target as RecPasswordFragment
                try {
                    dialog.dismiss()
                } catch (e: Exception) {
                    // ignored
                }
                fragment.viewModel!!.clearUser()
                fragment.viewModel!!.clearMessages()
                fragment.viewModel!!.clearErrors()
            }

            20 -> {
                val adapter = target as CarrosselView
                val binding = data as com.google.crypto.tink.g_2
                // move to the next page unless already on the last one
                if ((binding.c as ViewPager2).currentItem < adapter.items.size - 1) {
                    val pager = binding.c as ViewPager2
                    pager.currentItem = pager.currentItem + 1
                }
            }

            21 -> {
                val item = target as SideMenuItem
                val fragment = data as SideMenuCompatFragment
                val track = item.track
                if (track != null) {
                    // track has the form "<event code>/<label>"
                    val parts = track.split("/")
                    // For example, "42/perfil" records a labeled click with code 42 and label
                    // "perfil". "42" records only event 42. "abc/x" records nothing, because the
                    // code does not parse as an integer.
                    val code = if (parts.isNotEmpty()) parts[0].toIntOrNull() else null
                    val label = if (parts.size > 1) parts[1] else null
                    if (code != null && label != null) {
                        val context = fragment.requireContext()
                        SecondaryUserViewModel.trackFirebaseLabeledClick(code, context, label)
                    } else if (code != null) {
                        SecondaryUserViewModel.trackFirebaseEvent(fragment.requireContext(), code)
                    }
                }
                // The try block catches the NullPointerException from a null item.id, so the click
                // code 187 goes unrecorded while handleMenuItem still runs.
                try {
                    val hostActivity = fragment.hostActivity
                    val id = item.id!!
                    SecondaryUserViewModel.trackFirebaseClick(187, id, hostActivity)
                } catch (localException1: Exception) {
                    localException1.printStackTrace()
                }
                fragment.handleMenuItem(item)
            }

            22 -> {
                val activity = target as CentralNoticiasActivity
                val category = data as String
                SecondaryUserViewModel.trackFirebaseLabeledClick(179, activity.activity, category)
                val id = view.id
                (activity.views.categoriaGroup as RadioGroup).check(id)
                // Category "0" means all news: the filter is cleared and the full list is loaded.
                // Any other category is passed to filterNoticias. Both paths restart from page 1
                // and set atualizar.
                if (category == "0") {
                    activity.page = 1
                    activity.filtro = ""
                    activity.loadNoticias()
                    activity.atualizar = true
                } else {
                    activity.page = 1
                    activity.filterNoticias(category)
                    activity.atualizar = true
                }
                activity.toggleFadeView()
            }

            23 -> {
                val activity = target as LojaTimeActivity
                val category = data as String
                SecondaryUserViewModel.trackFirebaseLabeledClick(199, activity.activity, category)
                val id = view.id
                (activity.views.dividerView as RadioGroup).check(id)
                // Category "0" clears the product filter. Either way the current search text is
                // kept and passed to loadProducts along with the filter.
                if (category == "0") {
                    activity.filter = ""
                    activity.loadProducts("", activity.search)
                } else {
                    activity.filter = category
                    activity.loadProducts(category, activity.search)
                }
                activity.toggleOverlay()
            }

            24 -> {
                val activity = target as NavegadorActivity
                // A null code skips tracking; the browser activity is closed either way.
                val code = data as Int?
                if (code != null) {
                    SecondaryUserViewModel.trackFirebaseEvent(activity, code)
                }
                activity.finish()
            }

            25 -> {
                val activity = target as NewsActivity
                SecondaryUserViewModel.trackFirebaseClick(134, activity.newsId, activity)
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                val shareTitle = activity.resources.getString(R.string.textoCompartilhar)
                // The link is rewritten before sharing; for example ".../app/noticia/5" becomes
                // ".../url/noticia/5". Only occurrences of "/app/" change.
                val link = (data as String).replace("/app/", "/url/")
                intent.putExtra("android.intent.extra.TITLE", shareTitle)
                intent.putExtra("android.intent.extra.TEXT", link)
                activity.startActivity(
                    Intent.createChooser(intent, activity.resources.getString(2132017305))
                )
            }

            26 -> {
                val activity = target as NewsActivity
                SecondaryUserViewModel.trackFirebaseClick(134, activity.newsId, activity)
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                val shareTitle = activity.resources.getString(R.string.textoCompartilhar)
                // This branch casts the host as NewsActivity but shares the recipe's share text,
                // and records the click against activity.newsId.
                val share = (data as ReceitaData).share
                intent.putExtra("android.intent.extra.TITLE", shareTitle)
                intent.putExtra("android.intent.extra.TEXT", share)
                activity.startActivity(
                    Intent.createChooser(intent, activity.resources.getString(2132017305))
                )
            }

            27 -> {
                val client = target as PageWebViewClient
                val url = data as String
                val index = url.lastIndexOf("/")
                // A url with no slash shares nothing. Otherwise the url is sent as text with the
                // share label on the following line, and the label is also set as the subject.
                if (index >= 0) {
                    val contains = url.substring(index + 1).contains("/")
                    val news = client.host as NewsActivity
                    if (!contains) {
                        SecondaryUserViewModel.trackFirebaseClick(134, news.newsId, news)
                    }
                    val intent = Intent("android.intent.action.SEND")
                    intent.type = "text/plain"
                    val label = news.resources.getString(R.string.textoCompartilhar)
                    intent.putExtra("android.intent.extra.SUBJECT", label)
                    intent.putExtra("android.intent.extra.TEXT", "$url \n$label")
                    news.startActivity(Intent.createChooser(intent, ""))
                }
            }

            28 -> {
                val activity = target as OptInActivity
                SecondaryUserViewModel.trackFirebaseClick(263, activity.dataId, activity)
                val builder = androidx.appcompat.app.g_2(activity)
                val dialogView = activity.layoutInflater.inflate(R.layout.dialog_optin, null)
                val image = dialogView.findViewById<View>(R.id.btn_ok) as ImageView
                val webview = dialogView.findViewById<View>(R.id.txt_message) as WebView
                // The WebView background, and later the dialog window, are made transparent with
                // color 0. The ok image is hidden with 8 (View.GONE) and the WebView shown with 0
                // (View.VISIBLE).
                webview.setBackgroundColor(0)
                image.visibility = 8
                webview.visibility = 0
                val text = (data as OptInData).terms
                    .replace("#ffffff", "white")
                webview.settings.useWideViewPort = true
                webview.settings.loadWithOverviewMode = true
                // The terms HTML is percent-encoded with Uri.encode before loadData. The wide
                // viewport and overview mode are set first, so the page is scaled to fit the
                // dialog's width.
                webview.loadData(
                    android.net.Uri.encode(text),
                    "text/html; charset=utf-8",
                    null,
                )
                builder.setView(dialogView)
                val alert = builder.create()
                // The dialog window must exist after create(); the double-bang throws otherwise.
                val window = alert.window!!
                window.setBackgroundDrawable(ColorDrawable(0))
                alert.show()
            }

            else -> {
                val activity = target as PlaylistActivity
                val item = data as PlaylistItemData
                // The playlist item is always opened from position 0, with its duration and id
                // passed to PlayerActivity.
                SecondaryUserViewModel.trackFirebaseClick(154, item.id, activity.activity)
                val intent = Intent(activity, PlayerActivity::class.java)
                intent.putExtra("position", 0)
                intent.putExtra("duracao", item.duracao)
                intent.putExtra("id", item.id)
                activity.startActivity(intent)
            }
        }
    }
}
