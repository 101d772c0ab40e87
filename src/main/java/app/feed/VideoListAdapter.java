/*
 * Shows VideosData entries in a RecyclerView. Entries marked isLast act as a trailing card that
 * dispatches through ClickDispatcher, or collapse when firstLabel matches a resource string. Other
 * entries show thumbnail, category, title and optional duration, and dispatch through
 * DispatchingClickListener. In compact mode one layout is used for all rows, and cards are sized
 * from the screen width.
 */
package app.feed;

import adapter.AdapterVideos$Listener;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cashback.ClickDispatcher;
import app.adapter.DispatchingClickListener;
import app.photo.ImageLoader2;

import data.VideosData;

import java.util.ArrayList;

public final class VideoListAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Selects the single compact layout and turns on screen-width sizing of cards; context must
     * then be an Activity.
     */
    public boolean compactMode;
    public AdapterVideos$Listener listener;
    public ArrayList videos;
    /**
     * equals is called on this value, so it must be non-null before binding.
     */
    public String firstLabel;

    @Override
    public int getItemCount() {
        return this.videos.size();
    }

    @Override
    public int getItemViewType(int i) {
        // Type 2 marks isLast entries and 1 the rest; the type picks a layout only outside compact
        // mode.
        return ((VideosData) this.videos.get(i)).isLast() ? 2 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        VideoHolder viewHolder = (VideoHolder) holder;
        VideosData videosData = (VideosData) this.videos.get(i);
        String localizedStr = this.context.getResources().getString(2132017830);
        // A matching label collapses the last card to zero width instead of hiding it.
        if (this.firstLabel.equals(localizedStr) && videosData.isLast()) {
            viewHolder.firstCard.getLayoutParams().width = 0;
            viewHolder.firstCard.requestLayout();
        } else {
            viewHolder.firstCard.setVisibility(View.VISIBLE);
            if (!videosData.isLast()) {
                ImageLoader2.load(this.context, videosData.getImg(), viewHolder.thumbnail);
                viewHolder.titleText.setText(videosData.getCategoria());
                viewHolder.subtitleText.setText(videosData.getTitulo());
                viewHolder.durationText.setText(videosData.getDuration());
                // getDuration must be non-null; an empty duration hides the second card.
                if (videosData.getDuration().isEmpty()) {
                    viewHolder.secondCard.setVisibility(View.GONE);
                } else {
                    viewHolder.secondCard.setVisibility(View.VISIBLE);
                }
                viewHolder.firstCard.setOnClickListener(new DispatchingClickListener(6, this, videosData));
                if (this.compactMode) {
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    ((Activity) this.context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                    int i2 = displayMetrics.widthPixels;
                    // The card height is screen width over 1.2: 1080 px gives 900, and the content
                    // then gets 900 * 78 / 100 = 702.
                    viewHolder.firstCard.getLayoutParams().height = (int) ((double) i2 / 1.2d);
                    viewHolder.firstCard.requestLayout();
                    // 78% do height do card
                    viewHolder.contentLayout.getLayoutParams().height = viewHolder.firstCard.getLayoutParams().height * 78 / 100;
                    viewHolder.contentLayout.requestLayout();
                }
            } else {
                // The last card dispatches through ClickDispatcher with this adapter, not with the
                // entry.
                viewHolder.firstCard.setOnClickListener(new ClickDispatcher(this, 9));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate;
        // Non-compact mode inflates one layout per view type, while compact mode ignores i and
        // always uses the same layout.
        if (!this.compactMode) {
            if (i == 1) {
                inflate = LayoutInflater.from(this.context).inflate(2131558521, viewGroup, false);
            } else {
                inflate = LayoutInflater.from(this.context).inflate(2131558523, viewGroup, false);
            }
        } else {
            inflate = LayoutInflater.from(this.context).inflate(2131558522, viewGroup, false);
        }
        VideoHolder viewHolder = new VideoHolder(inflate);
        viewHolder.firstCard = (CardView) inflate.findViewById(2131362400);
        viewHolder.thumbnail = (ImageView) inflate.findViewById(2131362325);
        ImageView imageView = (ImageView) inflate.findViewById(2131362802);
        viewHolder.titleText = (TextView) inflate.findViewById(2131361993);
        viewHolder.subtitleText = (TextView) inflate.findViewById(2131362854);
        viewHolder.secondCard = (CardView) inflate.findViewById(2131362056);
        viewHolder.durationText = (TextView) inflate.findViewById(2131362846);
        LinearLayout linearLayout = (LinearLayout) inflate.findViewById(2131362032);
        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(2131362058);
        viewHolder.contentLayout = (ConstraintLayout) inflate.findViewById(2131362046);
        return viewHolder;
    }
}
