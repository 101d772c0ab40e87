/*
 * ViewPager adapter that builds one page per BannerData in banners. A banner flagged by isHasLast
 * gets a separate layout whose whole view is clickable. Any other banner fills a card with image,
 * title, description, date and category, sizes the card to half the screen width, and reports the
 * page's measured content height to the listener. context must be an Activity and listener must be
 * set before pages are built. Each page is added to the container when created and removed when
 * destroyed, and the view itself is the page's key object.
 */
package app.pager;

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

import data.BannerData;

import app.photo.ImageLoader2;
import androidx.viewpager.widget.PagerAdapter;

import br.talvoria.flamengo.R;

import java.util.List;

import pager.BannerAdapter$Listener;

public final class BannerPagerAdapter extends PagerAdapter {
    public Context context;

    public List banners;

    public BannerAdapter$Listener listener;

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        // Removes the same view that instantiateItem returned as the page's key.
        viewGroup.removeView((View) obj);
    }

    @Override
    public final int getCount() {
        return this.banners.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        Context ctx = this.context;
        // Inflated with attachToRoot false, so the other branch can swap in a different view;
        // whichever view is chosen is added to the container only at the end.
        View inflate = LayoutInflater.from(ctx).inflate(R.layout.pager_item_banner, (ViewGroup) viewGroup, false);
        BannerData bannerData = (BannerData) this.banners.get(i);
        if (bannerData.isHasLast()) {
            // On this path the whole page is clickable, and none of the binding or measuring below
            // runs.
            View inflate1 = LayoutInflater.from(ctx).inflate(2131558478, (ViewGroup) viewGroup, false);
            inflate1.setOnClickListener(new BannerClickListener(this, bannerData, 0));
            inflate = inflate1;
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            ((Activity) ctx).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            CardView cardView = (CardView) inflate.findViewById(R.id.layAdImg);
            ImageView imageView = (ImageView) inflate.findViewById(R.id.ivImg);
            TextView textView = (TextView) inflate.findViewById(R.id.tvTitulo);
            android.widget.LinearLayout linearLayout = (android.widget.LinearLayout) inflate.findViewById(R.id.layCategoria);
            TextView textView1 = (TextView) inflate.findViewById(R.id.tvDesc);
            TextView textView2 = (TextView) inflate.findViewById(R.id.tvDate);
            TextView textView3 = (TextView) inflate.findViewById(R.id.tvTag);
            // Card height is half the screen width in pixels: a 1080-pixel screen gives 540.
            // Integer division truncates, so 1081 also gives 540.
            cardView.getLayoutParams().height = (displayMetrics.widthPixels * 50) / 100;
            cardView.requestLayout();
            // A failing date format is only logged, so the rest of the page is still filled.
            try {
                textView2.setText(ImageLoader2.formatDate(ctx, bannerData.getDataHoraF()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ImageLoader2.loadImage(ctx, bannerData.getImg(), imageView);
            textView.setText(bannerData.getTitulo());
            textView1.setText(bannerData.getDesc());
            // A null or empty category hides the tag view; otherwise the tag keeps its layout
            // visibility and shows the text.
            if (bannerData.getCat() == null || bannerData.getCat().equals("")) {
                textView3.setVisibility(View.GONE);
            } else {
                textView3.setText(bannerData.getCat());
            }
            // Each part is measured at full screen width with unbounded height, so
            // getMeasuredHeight gives the height its wrapped text needs before layout. For
            // example, heights 40, 60, 48 and 32 with a 540 card report 40+60+48+32+30+540 = 750.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(displayMetrics.widthPixels, View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            textView1.measure(widthSpec, heightSpec);
            textView.measure(widthSpec, heightSpec);
            textView2.measure(widthSpec, heightSpec);
            linearLayout.measure(widthSpec, heightSpec);
            cardView.setOnClickListener(new BannerClickListener(this, bannerData, 1));
            // Reports the total measured height of the page content
            listener.onBannerPageSelected(textView2.getMeasuredHeight() + textView1.getMeasuredHeight() + textView.getMeasuredHeight() + linearLayout.getMeasuredHeight() + 30 + cardView.getLayoutParams().height);
        }
        // Both paths add the page to the container before returning it, matching the removal in
        // destroyItem.
        viewGroup.addView(inflate);
        return inflate;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
