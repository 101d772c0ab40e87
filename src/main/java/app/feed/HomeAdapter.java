/*
 * Binds a mixed home feed of HomeData items to rows. getItemViewType returns each item's type,
 * except that position 0 gets 1001 added. onCreateViewHolder uses that offset to choose a layout
 * and to wrap the first row in a top-padded LinearLayoutCompat. onBindViewHolder switches on the
 * item's own type to fill one of six row kinds: user header, banner carousel, store banner (with
 * an optional handler-driven slideshow), single news card, horizontal video list and deferred
 * lineup. Binding near the end of the list advances currentPage and tells pageListener to fetch
 * more. Clicks are handled by listener objects built with this adapter and a numeric code.
 */
package app.feed;

import adapter.HomeAdapter$Listener;
import adapter.HomeAdapter$OnPage;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.pager.BannerPagerAdapter;
import app.compose.internal.SortComparator;
import dispatch.DispatchingRunnable;
import app.util.AppHelper;
import home.HomePresenter;
import imaging.ImageOptions;
import app.photo.ImageLoader2;
import app.adapter.DispatchingClickListener;
import app.adapter.MultiTypeAdapter;

import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.R;

import data.BannerData;
import data.BannerLojaData;
import data.EscalacaoData;
import data.HomeData;
import data.VideosHomeData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import models.user.UserModel;

public final class HomeAdapter extends RecyclerView.Adapter {
    /**
     * Every position is cast to HomeData in both getItemViewType and onBindViewHolder, so each
     * element must be a HomeData.
     */
    public ArrayList items;
    public Activity activity;
    public HomePresenter presenter;
    /** The extras' view model of the screen the feed is on. */
    public extra.ExtraViewModel extraViewModel;
    public HomeAdapter$Listener listener;
    /**
     * Distance from the end of items at which the next page is requested; see the check at the top
     * of onBindViewHolder.
     */
    public int preloadCount;
    public HomeAdapter$OnPage pageListener;

    /**
     * Incremented before each page request, so starting from 0 the first request passes page 1.
     */
    public int currentPage;
    public WebView webView;
    public androidx.appcompat.app.AlertDialog appCompatHost;


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The first item gets an offset type so that it is wrapped with a top padding
        if(position == 0) {
            // For example, a user header (type 0) at position 0 reports 1001 and a news card (type
            // 3) reports 1004; onCreateViewHolder subtracts the offset again.
            return ((HomeData) items.get(position)).getType() + 1001;
        }

        return ((HomeData) items.get(position)).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int t;
        // A view type above 1000 can only come from position 0, and subtracting 1001 recovers the
        // layout type, e.g. 1004 gives 3.
        if(i > 1000) {
            t = i - 1001;

        } else {
            t = i;
        }

        View v;
        // Types 0 to 5 map to the user, banner, store banner, card, videos and lineup layouts; any
        // other value gets item_text.
        switch(t) {

            case 1:
                v = LayoutInflater.from(this.activity).inflate(R.layout.item_banner, viewGroup, false);
                break;

            case 0:
                v = LayoutInflater.from(this.activity).inflate(R.layout.item_user_segura, viewGroup, false);
                break;

            case 2:
                v = LayoutInflater.from(this.activity).inflate(R.layout.item_banner_loja, viewGroup, false);
                break;

            case 4:
                v = LayoutInflater.from(this.activity).inflate(R.layout.item_videos, viewGroup, false);
                break;

            case 3:
                v = LayoutInflater.from(this.activity).inflate(R.layout.item_card, viewGroup, false);
                break;
            case 5:

                v = LayoutInflater.from(this.activity).inflate(R.layout.item_escalacao, viewGroup, false);

                break;

            default:
                v = LayoutInflater.from(this.activity).inflate(R.layout.item_text, viewGroup, false);
                break;

        }

        HomeItemHolder pvh;
        // The first row's layout is nested in a full-width wrapper whose top padding is
        // feed_margin_top. getDimension gives pixels as a float, so it is rounded. The holder is
        // then built on the wrapper rather than on the inflated layout.
        if(i > 1000) {
            LinearLayoutCompat mLinearLayout = new LinearLayoutCompat(this.activity);
            mLinearLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams
                    (ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT));

            mLinearLayout.setPadding(0,
                    Math.round(this.activity.getResources().getDimension(R.dimen.feed_margin_top)),0,0);

            mLinearLayout.addView(v);
            pvh = new HomeItemHolder(mLinearLayout, MainActivity.startMenu);

        } else {
            pvh = new HomeItemHolder(v, MainActivity.startMenu);
        }

        return pvh;

    }


    /**
     * The key "idPush" is always stored as 0, while the idPush argument is stored under "v". "url"
     * is added only for a non-null, non-empty link, so readers see a missing key rather than an
     * empty string.
     */
    public static Bundle createArgs(String link, int t, int idPush, String embed) {
        Bundle args = new Bundle();
        args.putInt("t", t);
        args.putInt("idPush", 0);
        args.putInt("v", idPush);
        args.putString("embed", embed);

        if (link != null && !link.isEmpty()) {
            args.putString("url", link);
        }

        return args;
    }

    /**
     * Both animations start together and run for 2 seconds. image1 moves along prop from 0 to 800
     * times forward; image2 is made visible and moves from -800 times forward back to 0. With
     * forward set to -1, image1 goes from 0 to -800 and image2 from 800 to 0.
     * SlideAnimatorListener receives index 0 for the outgoing image and 1 for the incoming one.
     */
    public static void animSliders(ImageView image1, ImageView image2, String prop, float forward) {
        ObjectAnimator anim1 = ObjectAnimator.ofFloat(image1, prop, 0f, 800f * forward);
        anim1.setDuration(2000);
        anim1.addListener(new SlideAnimatorListener(image1, 0));
        anim1.start();

        image2.setVisibility(View.VISIBLE);

        ObjectAnimator anim2 = ObjectAnimator.ofFloat(image2, prop, -800f * forward, 0f);
        anim2.setDuration(2000);
        anim2.addListener(new SlideAnimatorListener(image2, 1));
        anim2.start();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        HomeItemHolder viewHolder = (HomeItemHolder) holder;

        // With 20 items and preloadCount 5, binding position 15 requests the next page. This fires
        // again each time that position is rebound. Feeds of 3 items or fewer never request more
        // pages.
        if(i == items.size() - this.preloadCount && items.size() > 3) {
            currentPage++;
            pageListener.onPageSelected(currentPage);
        }

        HomeData element = (HomeData) items.get(i);

        UserModel u;
        Activity a = this.activity;

        // The switch uses the raw item type, not the offset view type, so position 0 binds exactly
        // like any other position of its kind.
        switch(element.getType()) {

            case 3:

                // Type 3 is a single news card built from getBannerData2.
                BannerData data = element.getBannerData2();

                ImageLoader2.loadImage(a, data.getImg(), viewHolder.bannerImage);

                DisplayMetrics metrics = new DisplayMetrics();
                a.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                // A date that fails to format is only logged, and the date view keeps whatever
                // text the recycled holder had.
                try {
                    viewHolder.bannerDate.setText(ImageLoader2.formatDate(a, data.getDataHoraF()));

                } catch (Exception e) {
                    e.printStackTrace();
                }

                viewHolder.bannerDescription.setMaxLines(2);
                viewHolder.bannerTitle.setText(data.getTitulo());
                viewHolder.bannerDescription.setText(data.getDesc());
                viewHolder.bannerCategory.setText(data.getCat());

                DispatchingClickListener dispatchingClickListener = new DispatchingClickListener(9, this, data);

                viewHolder.bannerCard.setOnClickListener(dispatchingClickListener);

                // The category text is always set, but the view is hidden when the category is
                // null.
                if(data.getCat() != null) {
                    viewHolder.bannerCategory.setVisibility(View.VISIBLE);

                } else {
                    viewHolder.bannerCategory.setVisibility(View.GONE);
                }

                break;

            case 1:


                // Each bind creates a fresh BannerPagerAdapter over a fixed-size list view of the
                // banner array. The tabs are linked with autoRefresh set to false.
                BannerData[] banners = element.getBannerData();
                List<BannerData> list = Arrays.asList(banners);

                BannerPageListener bannerAdapterListener =
                        new BannerPageListener(this, viewHolder);

                BannerPagerAdapter myBannerPagerAdapter = new BannerPagerAdapter();

                myBannerPagerAdapter.banners = list;
                myBannerPagerAdapter.listener = bannerAdapterListener;
                myBannerPagerAdapter.context = this.activity;
                viewHolder.bannerPager.setAdapter(myBannerPagerAdapter);
                viewHolder.bannerTabs.setupWithViewPager(viewHolder.bannerPager, false);

                // The same listener class is built in this method with 0 here, 1 for the profile
                // image and 2 for the wallet button.
                MenuClickListener menuClickListener = new MenuClickListener(this, 0);

                viewHolder.menuButton.setOnClickListener(menuClickListener);

                break;

            case 0:

                u = element.getUserModel();

                // Each builder result is reassigned, so the chain works whether the options object
                // returns itself or a copy. The circle-cropped avatar falls back to default_user
                // both while loading and on error.
                ImageOptions options = new ImageOptions();

                options = options.circleCrop();
                options = options.diskCacheStrategy(com.bumptech.glide.load.engine.m_2.d);
                options = options.placeholder(R.drawable.default_user);
                options = options.error(R.drawable.default_user);

                ImageLoader2.loadImageWithOptions(a, u.getImg(), viewHolder.userImage, options);

                MenuClickListener menuProfileClickListener = new MenuClickListener(this, 1);

                viewHolder.userImage.setOnClickListener(menuProfileClickListener);

                viewHolder.userName.setText(u.getNome());
                int moedas = u.getMoedas();

                viewHolder.coinsCount.setText(String.valueOf(moedas));

                String palavra = "";
                // Counts of 1 or less, including 0, use moeda_u for the label; 2 and above use
                // moeda.
                if(moedas <= 1) {
                    palavra = a.getResources().getString(R.string.moeda_u);

                } else {
                    palavra = a.getResources().getString(R.string.moeda);
                }

                viewHolder.coinsLabel.setText(palavra);

                // The badge is shown only for a positive notification count.
                if(u.getNotifications() > 0) {
                    viewHolder.notificationBadge.setVisibility(View.VISIBLE);

                } else {
                    viewHolder.notificationBadge.setVisibility(View.GONE);
                }

                // A null level text becomes an empty string, so a recycled holder never keeps the
                // previous user's level.
                if (u.getUserLevelText() != null) {
                    palavra = u.getUserLevelText();
                } else {
                    palavra = "";
                }

                viewHolder.userLevel.setText(palavra);

                MenuClickListener menuWalletClickListener = new MenuClickListener(this, 2);

                viewHolder.walletButton.setOnClickListener(menuWalletClickListener);

                ActionClickListener actionClickListener = new ActionClickListener(0);

                viewHolder.actionButton.setOnClickListener(actionClickListener);

                break;

            case 2:
                BannerLojaData bannerLoja = element.getBannerLojaData();

                // When the store data is null, nothing in this row is rebound.
                if(bannerLoja != null) {
                    // The container is cleared on every bind so that slides from an earlier bind
                    // do not pile up.
                    viewHolder.slidesContainer.removeAllViews();

                    // The banner height is kept in a one-element array, and BannerImageTarget
                    // receives that same array object.
                    int[] size = new int[1];

                    DisplayMetrics metricsBanner = new DisplayMetrics();
                    a.getWindowManager().getDefaultDisplay().getMetrics(metricsBanner);

                    // The division truncates first: a 1080-pixel-wide screen gives 10 * 30 = 300,
                    // and so does a 1099-pixel one.
                    size[0] = (metricsBanner.widthPixels / 100) * 30;

                    // Ratio 1 removes the content padding and loads the first image through Glide
                    // into BannerImageTarget, together with the size array, data and holder.
                    if(bannerLoja.getRatio() == 1) {
                        viewHolder.lojaContent.setPadding(0, 0, 0, 0);

                        if (bannerLoja.getImages() != null && bannerLoja.getImages().size() > 0 && bannerLoja.getImages().get(0) != null) {
                            com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide
                                    .with(a.getApplicationContext())
                                    .load(bannerLoja.getImages()
                                            .get(0));
                            requestBuilder
                                    .into(new BannerImageTarget(size, bannerLoja, viewHolder));
                        }
                    }

                    // Mode 1 shows only the first image. When the ratio is not 1, that image's
                    // height is forced to the computed size.
                    if(bannerLoja.getMode() == 1) {

                        if (bannerLoja.getImages() != null && bannerLoja.getImages().size() > 0 && bannerLoja.getImages().get(0) != null) {
                            ImageLoader2.loadImage(a,
                                    bannerLoja.getImages().get(0),
                                    viewHolder.lojaImage);

                            viewHolder.lojaImage.setVisibility(View.VISIBLE);
                        }

                        if(bannerLoja.getRatio() != 1) {
                            ViewGroup.LayoutParams params = viewHolder.lojaImage.getLayoutParams();
                            params.height = size[0];
                            viewHolder.lojaImage.requestLayout();
                        }

                    } else if(bannerLoja.getMode() == 2) {
                        ArrayList<ImageView> listImages = new ArrayList();

                        // Duplicate the images so that the slider has enough slides to loop
                        if(bannerLoja.getImages() != null && bannerLoja.getImages().size() == 2) {
                            bannerLoja.getImages().add(bannerLoja.getImages().get(0));
                            bannerLoja.getImages().add(bannerLoja.getImages().get(1));
                        }

                        if(bannerLoja.getImages() != null && bannerLoja.getImages().size() == 1) {
                            bannerLoja.getImages().add(bannerLoja.getImages().get(0));
                            bannerLoja.getImages().add(bannerLoja.getImages().get(0));
                        }

                        if (bannerLoja.getImages() != null && bannerLoja.getImages().size() > 0 && bannerLoja.getImages().get(0) != null) {


                            // Every image gets its own ImageView, which starts hidden and is added
                            // to the container. Ratio 1 gives match-parent width and also resets
                            // the container's params on each pass; other ratios use wrap-content.
                            for (String imagePath: bannerLoja.getImages()) {
                                LinearLayout.LayoutParams params;

                                if(bannerLoja.getRatio() != 1) {
                                    params = new LinearLayout.LayoutParams
                                            (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                } else {
                                    params = new LinearLayout.LayoutParams
                                            (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    viewHolder.slidesContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
                                }

                                ImageView slideImageView = new ImageView(a);
                                slideImageView.setLayoutParams(params);

                                ImageLoader2.loadImage(a,
                                        imagePath,
                                        slideImageView);

                                listImages.add(slideImageView);
                                slideImageView.setVisibility(View.GONE);
                                viewHolder.slidesContainer.addView(slideImageView);
                            }

                            // The single static image is hidden so that only the slides occupy the
                            // banner.
                            viewHolder.lojaImage.setVisibility(View.GONE);

                            // The slideshow state lives in one-element arrays so that
                            // SlideshowRunnable can read and change it: current index 1, opposite
                            // index 2 and direction 1.
                            final int[] currentImageIndex = {1};
                            final int[] opositeImageIndex = {1};

                            opositeImageIndex[0] = currentImageIndex[0] + 1;

                            final android.os.Handler handler = new android.os.Handler();

                            final int[] avancando = {1};

                            // The array lets the runnable be handed a holder for its own reference
                            // while it is still being constructed.
                            final Runnable[] runnable = new Runnable[1];

                            runnable[0] = new SlideshowRunnable(this, currentImageIndex, opositeImageIndex, listImages, avancando, handler, runnable);

                            // The Handler is bound to the looper of the thread running
                            // onBindViewHolder, and the first run is queued right away.
                            handler.post(runnable[0]);

                        }

                    } else {
                        // For any mode other than 1 or 2, the first image is shown. Here the
                        // height is forced only when the ratio is 1, the reverse of mode 1.
                        if (bannerLoja.getImages() != null && bannerLoja.getImages().size() > 0 && bannerLoja.getImages().get(0) != null) {
                            ImageLoader2.loadImage(a,
                                    bannerLoja.getImages().get(0),
                                    viewHolder.lojaImage);

                            viewHolder.lojaImage.setVisibility(View.VISIBLE);
                        }

                        if(bannerLoja.getRatio() == 1) {
                            ViewGroup.LayoutParams params = viewHolder.lojaImage.getLayoutParams();
                            params.height = size[0];
                            viewHolder.lojaImage.requestLayout();
                        }
                    }


                    // For ratios other than 1, the whole banner takes the computed height, e.g.
                    // 300 pixels in the 1080-pixel example.
                    if(bannerLoja.getRatio() != 1) {
                        ViewGroup.LayoutParams params = viewHolder.lojaBanner.getLayoutParams();
                        params.height = size[0];
                        viewHolder.lojaBanner.requestLayout();
                    }

                    viewHolder.lojaTitle.setText(bannerLoja.getTittle());

                    viewHolder.lojaBanner.setVisibility(View.VISIBLE);

                    // Any "#" is stripped and one is put back in front, so "ff0000" and "#ff0000"
                    // parse the same way. An unparsable value makes Color.parseColor throw, and
                    // nothing here catches it.
                    if(!bannerLoja.getColor().isEmpty()) {
                        viewHolder.lojaBackground.setBackgroundColor(Color.parseColor("#" + bannerLoja.getColor().replace("#", "")));
                    }

                    // A background image, when given, is loaded into the same view that just
                    // received the background colour.
                    if(!bannerLoja.getBg().isEmpty()) {
                        ImageLoader2.loadImage(a,
                                bannerLoja.getBg(),
                                viewHolder.lojaBackground);
                    }

                    // The store banner click uses code 10 and carries the store data.
                    viewHolder.lojaBanner.setOnClickListener(new DispatchingClickListener(10,this, bannerLoja));
                }

                break;

            case 4:
                VideosHomeData[] videos = element.getVideosData();
                List<VideosHomeData> videosList = Arrays.asList(videos);

                // Arrays.asList writes through to the array, so the list is copied first; sorting
                // then leaves the original videos array in its received order.
                ArrayList<VideosHomeData> words = new ArrayList<VideosHomeData>(videosList);

                SortComparator head = new SortComparator(24);
                // If sorting fails, the error is only logged and the list is shown in its current
                // order.
                try {
                    Collections.sort(words, head);
                } catch(Exception e) {
                    e.printStackTrace();
                }

                // Each bind stamps the current user's premium flag onto every video.
                boolean isPremium = AppHelper.getUserData().isPremium();
                for(int v = 0; v < words.size(); v++) {
                    words.get(v).setPremium(isPremium);
                }

                // The category title comes from the first element of the unsorted array, so an
                // empty array throws here.
                viewHolder.videosTitle.setText(videos[0].getTitleCat());

                // The nested adapter is built with mode 2. It receives the activity in its items
                // field, this callback, and the sorted list in secondary.
                androidx.media3.extractor.text.SharedCallbackDispatch callbackConfig = new androidx.media3.extractor.text.SharedCallbackDispatch(this, 2);
                MultiTypeAdapter mAdapter = new MultiTypeAdapter(2);
                mAdapter.items = a;
                mAdapter.listener = callbackConfig;
                mAdapter.secondary = words;

                viewHolder.videosList.setAdapter(mAdapter);
                viewHolder.videosList.setLayoutManager(new LinearLayoutManager(viewHolder.videosList.getContext(), LinearLayoutManager.HORIZONTAL, false));

                break;

            case 5:
                EscalacaoData newUp = element.getEscalacaoData();

                // Lineup binding is posted to the container's queue instead of running inline, and
                // a null lineup skips it.
                if(newUp != null) {
                    Runnable conf2 = new DispatchingRunnable(this, viewHolder, newUp, 9);
                    viewHolder.lineupContainer.post(conf2);
                }

                break;
        }

    }

}
