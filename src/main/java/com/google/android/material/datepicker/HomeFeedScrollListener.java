package com.google.android.material.datepicker;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import fragments.HomeFragment;

/**
 * Scroll listener of the home feed (the app's own class): each position
 * that comes into view is recorded once in seen, in the order it was first shown. kind tells the
 * feeds that use it apart.
 */
public final class HomeFeedScrollListener extends RecyclerView.OnScrollListener {
    public final HomeFragment fragment;
    public final LinearLayoutManager layoutManager;
    public final List<Object> seen;
    public final int kind;

    public HomeFeedScrollListener(HomeFragment fragment, LinearLayoutManager layoutManager, List<Object> seen, int kind) {
        this.fragment = fragment;
        this.layoutManager = layoutManager;
        this.seen = seen;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int first = layoutManager.findFirstVisibleItemPosition();
        int last = layoutManager.findLastVisibleItemPosition();
        if (first < 0) {
            return;
        }
        for (int position = first; position <= last; position++) {
            if (!seen.contains(position)) {
                seen.add(position);
            }
        }
    }
}
