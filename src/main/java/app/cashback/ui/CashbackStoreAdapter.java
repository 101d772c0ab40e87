/*
 * Shows CashbackRow entries in a RecyclerView, where a row's type picks both its layout and how it
 * is bound. Type 0 rows show a CashbackItem's title, subtitle and signed balance. Type 1 rows show
 * a signed amount, a detail string and a toggle icon. The balanceVisible flag masks every money
 * value with bullets. Clicks are wired only when a listener was supplied, and they go back to it
 * through ActionClickListener or DispatchingClickListener. Binding also calls the listener when
 * the bound position is within loadMoreThreshold of the end.
 */
package app.cashback.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.DispatchingClickListener;

import core.SharedState;

import features.cashback.adapters.CashbackStoreItemAdapter$Listener;
import features.cashback.data.CashbackItem;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import compat.ResourceCache;
import androidx.core.content.res.ResourcesCompat;

public final class CashbackStoreAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final Integer loadMoreThreshold;
    public final ArrayList rows;
    public final CashbackStoreItemAdapter$Listener listener;
    public Boolean balanceVisible;
    public final Drawable visibleIcon;
    public final Drawable hiddenIcon;

    /**
     * The rows are copied into a new list, so later changes to the caller's list do not reach the
     * adapter. A null threshold or listener turns off the near-end callback.
     */
    public CashbackStoreAdapter(FragmentActivity activity, Integer num, ArrayList arrayList, Boolean bool, com.airbnb.lottie.network.c_2 storeListener) {
        this.context = activity;
        this.loadMoreThreshold = num;
        this.rows = new ArrayList(arrayList);
        this.listener = storeListener;
        this.balanceVisible = bool;
        Resources resources = activity.getResources();
        ThreadLocal threadLocal = ResourceCache.typedValues;
        // Both icons are loaded once here with no theme, and type 1 binds swap between them by
        // balanceVisible.
        this.visibleIcon = ResourcesCompat.getDrawable(resources, 2131231203, null);
        this.hiddenIcon = ResourcesCompat.getDrawable(activity.getResources(), 2131231204, null);
    }

    @Override
    public final int getItemCount() {
        return this.rows.size();
    }

    @Override
    public final int getItemViewType(int i5) {
        // The stored row type becomes the view type, and onCreateViewHolder maps it to a layout.
        return ((CashbackRow) this.rows.get(i5)).type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i5) {
        StoreItemViewHolder storeItemViewHolder = (StoreItemViewHolder) viewHolder;
        CashbackRow cashbackRow = (CashbackRow) this.rows.get(i5);
        CashbackStoreItemAdapter$Listener cashbackStoreItemAdapter$Listener = this.listener;
        Integer num = this.loadMoreThreshold;
        // Ask for the next page once the remaining rows drop to the threshold
        if (num != null && cashbackStoreItemAdapter$Listener != null && this.rows.size() - i5 <= num.intValue()) {
            cashbackStoreItemAdapter$Listener.onTermsClick();
        }
        int i6 = cashbackRow.type;
        String str = "-";
        if (i6 != 0) {
            // Types other than 0 and 1 bind nothing, and onCreateViewHolder would already have
            // thrown for them.
            if (i6 != 1) {
                return;
            }
            TextView textView = storeItemViewHolder.valueView;
            com.airbnb.lottie.network.d_2 amount = cashbackRow.amount;
            // amount's first slot must be a Double and its second a String.
            double dDoubleValue = ((Double) amount.getFirst()).doubleValue();
            Locale locale = Locale.getDefault();
            String str2 = dDoubleValue >= 0.0d ? "+" : "-";
            // The sign and the absolute value are formatted separately, then '.' becomes ','. For
            // example, -12.5 gives "-12,50" and 0 gives "+0,00". balanceVisible is unboxed here,
            // so it must not be null.
            textView.setText(this.balanceVisible.booleanValue() ? String.format(locale, "%s%.2f", str2, Double.valueOf(Math.abs(dDoubleValue))).replace('.', ',') : "••••••");
            storeItemViewHolder.detailView.setText((String) amount.getSecond());
            if (this.balanceVisible.booleanValue()) {
                storeItemViewHolder.actionButton.setImageDrawable(this.visibleIcon);
            } else {
                storeItemViewHolder.actionButton.setImageDrawable(this.hiddenIcon);
            }
            if (cashbackStoreItemAdapter$Listener != null) {
                storeItemViewHolder.actionButton.setOnClickListener(new ActionClickListener(this, 0));
                storeItemViewHolder.containerLayout.setOnClickListener(new ActionClickListener(this, 1));
                return;
            }
            return;
        }
        CashbackItem cashbackItem = cashbackRow.item;
        try {
            // Each field is set in its own try block. A failing getter, such as one returning a
            // null title, only reaches releaseLogger and leaves that view's earlier text, which on
            // a recycled holder belongs to another row.
            storeItemViewHolder.titleView.setText(cashbackItem.getTitle().toUpperCase());
        } catch (Exception unused) {
            SharedState.releaseLogger();
        }
        try {
            storeItemViewHolder.subtitleView.setText(cashbackItem.getSubtitle().toUpperCase());
        } catch (Exception unused2) {
            SharedState.releaseLogger();
        }
        try {
            TextView textView2 = storeItemViewHolder.balanceView;
            double balance = cashbackItem.getBalance();
            Locale locale2 = Locale.getDefault();
            // str starts as "-" and becomes "+" for zero or more, so 3.456 shows as "R$ +3,46" and
            // -3.456 as "R$ -3,46".
            if (balance >= 0.0d) {
                str = "+";
            }
            textView2.setText(this.balanceVisible.booleanValue() ? String.format(locale2, "R$ %s%.2f", str, Double.valueOf(Math.abs(balance))).replace('.', ',') : "R$ ••••••");
        } catch (Exception unused3) {
            SharedState.releaseLogger();
        }
        if (cashbackStoreItemAdapter$Listener != null) {
            DispatchingClickListener dispatchingClickListener = new DispatchingClickListener(1, this, cashbackItem);
            storeItemViewHolder.itemView.setOnClickListener(dispatchingClickListener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i5) {
        StoreItemViewHolder storeItemViewHolder;
        if (i5 != 0) {
            // Only types 0 and 1 get a holder. Any other type leaves null, and requireNonNull
            // throws a NullPointerException.
            storeItemViewHolder = i5 != 1 ? null : new StoreItemViewHolder(LayoutInflater.from(this.context).inflate(2131558481, viewGroup, false));
        } else {
            storeItemViewHolder = new StoreItemViewHolder(LayoutInflater.from(this.context).inflate(2131558485, viewGroup, false));
        }
        Objects.requireNonNull(storeItemViewHolder);
        return storeItemViewHolder;
    }
}
