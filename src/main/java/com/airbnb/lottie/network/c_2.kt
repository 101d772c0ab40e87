package com.airbnb.lottie.network

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.cashback.CashbackHistoryFragment
import app.cashback.CashbackListFragment
import br.talvoria.flamengo.R
import com.google.android.gms.tasks.OnSuccessListener
import features.cashback.activities.CashbackHelpActivity
import features.cashback.adapters.`CashbackStoreItemAdapter$Listener`
import features.cashback.presenters.`ButtonPresenter$Listener`
import features.cashback.data.CashbackItem

/**
 * Small callbacks merged into one class: kind selects the behaviour, first is what it acts on.
 * Kind 4 hands a task's result to the function in first. Kind 15 is the cashback list's store
 * listener: the list asks for its next page near its end, the eye button shows or hides the
 * amounts, and the balance card and the store rows open the statement. Kind 13 is the cashback
 * screen's footer: a tap opens the cashback help.
 */
class c_2(@JvmField val first: Any?, @JvmField val kind: Int) :
    OnSuccessListener<Any?>, `CashbackStoreItemAdapter$Listener`, `ButtonPresenter$Listener` {

    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        (first as (Any?) -> Unit).invoke(result)
    }

    /** Loads the next page, unless one is loading or the last one has come. */
    override fun onTermsClick() {
        val fragment = first as CashbackListFragment
        val pages = fragment.itemsViewModel
        if (pages.loading.e() == true || !pages.hasMore) return
        pages.page += 1
        pages.loadHome(fragment.requireActivity())
    }

    /** Shows the amounts when hidden and hides them when shown, on every row. */
    override fun onOpenStore() {
        val adapter = (first as CashbackListFragment).adapter
        adapter.balanceVisible = !adapter.balanceVisible
        adapter.notifyDataSetChanged()
    }

    /** A tap on the balance card opens the whole statement. */
    override fun onShowDetails() = showStatement(null)

    /** A tap on a store's row opens that store's statement. */
    override fun onItemSelected(item: CashbackItem?) = showStatement(item)

    /** Puts the statement (of one store, or of all) over the list, the amounts hidden or shown as there. */
    private fun showStatement(item: CashbackItem?) {
        val fragment = first as CashbackListFragment
        val arguments = Bundle()
        arguments.putBoolean("fromStore", item != null)
        arguments.putBoolean("secretVisibility", fragment.adapter.balanceVisible)
        if (item != null) {
            arguments.putInt("id", item.id)
            arguments.putString("title", item.title)
            arguments.putString("subtitle", item.subtitle)
        }
        fragment.parentFragmentManager.beginTransaction()
            .replace(R.id.fragments, CashbackHistoryFragment::class.java, arguments).addToBackStack(null).commit()
    }

    /** Opens the cashback help from the cashback screen in first. */
    override fun onClick() {
        val activity = first as Activity
        activity.startActivity(Intent(activity, CashbackHelpActivity::class.java))
    }
}
