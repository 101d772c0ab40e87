/*
 * Binds a list of BannerData news items to card rows. useTitle selects both the layout and which
 * title and description getters fill it. onCreateViewHolder fills a NewsHolder by id lookups.
 * Binding the last row asks the listener to load more.
 */
package app.feed;

import adapter.NoticiaAdapter$Listener;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.photo.ImageLoader2;
import app.adapter.DispatchingClickListener;

import br.talvoria.flamengo.R;

import data.BannerData;

import java.util.List;

public final class NewsAdapter extends RecyclerView.Adapter {

    public boolean useTitle;
    public NoticiaAdapter$Listener listener;
    public Context context;
    /**
     * Every element is cast to BannerData when bound.
     */
    public List news;

    @Override
    public int getItemCount() {
        return news.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v;

        if(useTitle) {
            v = LayoutInflater.from(context).inflate(R.layout.item_noticia, viewGroup, false);

        } else {
            v = LayoutInflater.from(context).inflate(R.layout.item_card, viewGroup, false);
        }

        NewsHolder pvh = new NewsHolder(v);
        // Both layouts are searched with the same ids, so each layout needs all six of them.
        pvh.card = v.findViewById(R.id.card_noticia);
        pvh.image = v.findViewById(R.id.img_capa);
        pvh.title = v.findViewById(R.id.title);
        pvh.description = v.findViewById(R.id.desc);
        pvh.date = v.findViewById(R.id.hora);
        pvh.categoryButton = v.findViewById(R.id.btn_saiba_mais);

        return pvh;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NewsHolder prvh = (NewsHolder) viewHolder;

        // With 10 items, binding position 9 calls onLoadMore, and it calls again on every rebind
        // of that position.
        if(i >= news.size() - 1) {
            listener.onLoadMore();
        }

        BannerData data = (BannerData) news.get(i);

        ImageLoader2.loadImage(context, data.getImg(), prvh.image);

        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // A date that fails to format is only logged, and the rest of the row still binds.
        try {
            prvh.date.setText(ImageLoader2.formatDate(context, data.getData()));

        } catch (Exception e) {
            e.printStackTrace();
        }

        prvh.description.setMaxLines(2);
        String title;

        // With useTitle set, the row uses getTitle and getDesc2; otherwise it uses getTitulo and
        // getDesc.
        if(useTitle) {
            title = data.getTitle();

        } else {
            title = data.getTitulo();
        }

        prvh.title.setText(title);

        if(useTitle) {
            prvh.description.setText(data.getDesc2());

        } else {
            prvh.description.setText(data.getDesc());
        }
        prvh.categoryButton.setText(data.getCat());

        // Card clicks use code 13 and carry the bound item.
        DispatchingClickListener dispatchingClickListener = new DispatchingClickListener(13, this, data);

        prvh.card.setOnClickListener(dispatchingClickListener);

        // The category view is hidden when the category is null.
        if(data.getCat() != null) {
            prvh.categoryButton.setVisibility(View.VISIBLE);

        } else {
            prvh.categoryButton.setVisibility(View.GONE);
        }

    }


}
