/*
 * Looks up every row type's views once, when the holder is created, so binding reads fields
 * instead of searching the view tree. findViewById returns null for an id the inflated layout
 * lacks, which is why a field is null outside its own row type; binding code must read only the
 * fields of the row it binds.
 */
package app.feed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import br.talvoria.flamengo.R;

import com.google.android.material.tabs.TabLayout;

/**
 * One holder for every home row type. Each row layout holds only its own views, so the fields of
 * the other types stay null.
 */
public final class HomeItemHolder extends RecyclerView.ViewHolder {
    /** The start menu the rows were made for; may be null. */
    public final Activity startMenu;

    // News card (item_card).
    public final View bannerCard;
    /**
     * If a layout has one of these ids on a view of another class, the constructor throws
     * ClassCastException, since each typed field casts what findViewById returns.
     */
    public final ImageView bannerImage;
    public final TextView bannerTitle;
    public final TextView bannerDescription;
    public final TextView bannerDate;
    public final TextView bannerCategory;

    // Banner pager (item_banner).
    public final ViewPager bannerPager;
    public final TabLayout bannerTabs;
    public final View menuButton;

    // User header (item_user_segura).
    public final ImageView userImage;
    public final TextView userName;
    public final TextView coinsCount;
    public final TextView coinsLabel;
    public final TextView userLevel;
    public final View notificationBadge;
    public final View walletButton;
    public final View actionButton;

    // Store banner (item_banner_loja).
    public final View lojaBanner;
    public final ImageView lojaBackground;
    /**
     * lojaContent and slidesContainer are typed ViewGroup, so callers can add or remove children
     * without a further cast.
     */
    public final ViewGroup lojaContent;
    public final TextView lojaTitle;
    public final ImageView lojaImage;
    public final ViewGroup slidesContainer;

    // Videos row (item_videos).
    public final TextView videosTitle;
    /**
     * videosList is only found here; the holder sets neither its adapter nor its layout manager.
     */
    public final RecyclerView videosList;

    // Line-up row (item_escalacao).
    public final ViewGroup lineupContainer;

    public HomeItemHolder(View itemView, Activity startMenu) {
        super(itemView);
        this.startMenu = startMenu;
        bannerCard = itemView.findViewById(R.id.card_noticia);
        bannerImage = itemView.findViewById(R.id.img_capa);
        // title, desc and hora are plain ids, so any row layout that uses them fills these card
        // fields too.
        bannerTitle = itemView.findViewById(R.id.title);
        bannerDescription = itemView.findViewById(R.id.desc);
        bannerDate = itemView.findViewById(R.id.hora);
        // bannerCategory is read from the view with id btn_saiba_mais, so that id must name a
        // TextView wherever it appears.
        bannerCategory = itemView.findViewById(R.id.btn_saiba_mais);
        bannerPager = itemView.findViewById(R.id.bannerPager);
        bannerTabs = itemView.findViewById(R.id.bannerTabs);
        menuButton = itemView.findViewById(R.id.menuButton);
        userImage = itemView.findViewById(R.id.userImage);
        userName = itemView.findViewById(R.id.userName);
        coinsCount = itemView.findViewById(R.id.coinsCount);
        coinsLabel = itemView.findViewById(R.id.coinsLabel);
        userLevel = itemView.findViewById(R.id.userLevel);
        notificationBadge = itemView.findViewById(R.id.notificationBadge);
        walletButton = itemView.findViewById(R.id.walletButton);
        actionButton = itemView.findViewById(R.id.actionButton);
        lojaBanner = itemView.findViewById(R.id.lojaBanner);
        lojaBackground = itemView.findViewById(R.id.lojaBackground);
        lojaContent = itemView.findViewById(R.id.lojaContent);
        lojaTitle = itemView.findViewById(R.id.lojaTitle);
        lojaImage = itemView.findViewById(R.id.lojaImage);
        slidesContainer = itemView.findViewById(R.id.slidesContainer);
        videosTitle = itemView.findViewById(R.id.videosTitle);
        videosList = itemView.findViewById(R.id.videosList);
        lineupContainer = itemView.findViewById(R.id.lineupContainer);
    }
}
