/*
 * Drives three unrelated RecyclerView lists from one class, chosen by the adapter field, with the
 * four Object fields read as different types in each mode. Mode 0 shows day groups of cashback
 * history. Mode 1 shows a player settings list whose rows collapse when the host's player lacks a
 * command. Any other mode shows ranking entries with avatars. Only the three-argument constructor
 * fills the fields, so after the int constructor a caller must set owner, source, items and extra
 * to the types the chosen mode casts them to before any bind.
 */
package app.cashback.ui;

import adapter.AdapterRankItem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.ui.j_2;
import androidx.media3.ui.o_2;
import androidx.recyclerview.widget.RecyclerView;

import app.photo.ImageLoader2;

import core.SharedState;

import data.RankData;

import features.cashback.data.CashbackHistoryItem;

import image.ImageRequestOptions;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rank.RankViewHolder;

import util.NumberFormatter;

// adapter: 0 = cashback history, 1 = player settings, otherwise ranking
public final class MultiViewAdapter extends RecyclerView.Adapter {
    /**
     * Every overridden method reads this mode selector, and since it is final one instance never
     * changes mode.
     */
    public final int adapter;
    /**
     * In mode 0 this is a Boolean that shows or masks values, in mode 1 the o_2 host, and in other
     * modes the id string whose ranking row is highlighted.
     */
    public Object owner;
    /**
     * In mode 1 these are the row labels as a String[]; in every other mode it is the Context used
     * for inflating and, in ranking, for resources.
     */
    public Object source;
    /**
     * In mode 0 this is a List of non-empty Lists of CashbackHistoryItem, one per day. In mode 1
     * it is a String[] of secondary texts, and in other modes a List of RankData.
     */
    public Object items;
    /**
     * In mode 0 this is the SimpleDateFormat for item and expiration dates. In mode 1 it is a
     * Drawable[] of icons indexed like the labels, and in other modes the
     * AdapterRankItem.Listener.
     */
    public Object extra;

    public MultiViewAdapter(int i5) {
        this.adapter = i5;
    }

    public MultiViewAdapter(o_2 host, String[] strArr, Drawable[] drawableArr) {
        super();
        this.adapter = 1;
        this.owner = host;
        this.source = strArr;
        // The array starts all-null with the labels' length, so every secondary text stays hidden
        // until a caller fills its entry.
        this.items = new String[strArr.length];
        this.extra = drawableArr;
    }

    /**
     * Takes a zero-based month as Calendar.MONTH gives it, where 0 is Janeiro and 11 is Dezembro.
     * Anything outside 0 to 11 returns an empty string.
     */
    public static String monthName(int i5) {
        switch (i5) {
            case 0:
                return "Janeiro";
            case 1:
                return "Fevereiro";
            case 2:
                return "Março";
            case 3:
                return "Abril";
            case 4:
                return "Maio";
            case 5:
                return "Junho";
            case 6:
                return "Julho";
            case 7:
                return "Agosto";
            case 8:
                return "Setembro";
            case 9:
                return "Outubro";
            case 10:
                return "Novembro";
            case 11:
                return "Dezembro";
            default:
                return "";
        }
    }

    @Override
    public final int getItemCount() {
        switch (this.adapter) {
            case 0:
                return ((List) this.items).size();
            case 1:
                // Mode 1 counts the labels, so the items and extra arrays must be at least as
                // long.
                return ((String[]) this.source).length;
            default:
                return ((List) this.items).size();
        }
    }

    @Override
    public long getItemId(int i5) {
        switch (this.adapter) {
            case 0:
                return super.getItemId(i5);
            case 1:
                // Mode 1 uses the position itself as the item id, while the other modes keep
                // RecyclerView's default.
                return i5;
            default:
                return super.getItemId(i5);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i5) {
        switch (this.adapter) {
            case 0:
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) viewHolder;
                List list = (List) this.items;
                // Each position is one day group, and only its first entry's date sets the header,
                // so a group must not be empty.
                List list2 = (List) list.get(i5);
                SimpleDateFormat simpleDateFormat = (SimpleDateFormat) this.extra;
                TextView textView = historyViewHolder.dateView;
                String header;
                try {
                    Date date = simpleDateFormat.parse(((CashbackHistoryItem) list2.get(0)).getDate());
                    if (date != null) {
                        Calendar dayCalendar = Calendar.getInstance();
                        dayCalendar.setTime(date);
                        // Fields 11 to 14 are hour of day, minute, second and millisecond. Zeroing
                        // them on both calendars cuts each to local midnight, so only the date is
                        // compared.
                        dayCalendar.set(11, 0);
                        dayCalendar.set(12, 0);
                        dayCalendar.set(13, 0);
                        dayCalendar.set(14, 0);
                        long dayMillis = dayCalendar.getTimeInMillis();
                        Calendar todayCalendar = Calendar.getInstance();
                        todayCalendar.setTime(new Date());
                        todayCalendar.set(11, 0);
                        todayCalendar.set(12, 0);
                        todayCalendar.set(13, 0);
                        todayCalendar.set(14, 0);
                        if (dayMillis == todayCalendar.getTimeInMillis()) {
                            header = "Hoje";
                        } else {
                            todayCalendar.add(5, -1);
                            String weekday;
                            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. For a
                            // Tuesday, day 5, month index 2, the header reads "Ter, 5 de Março".
                            switch (dayCalendar.get(7)) {
                                case 1:
                                    weekday = "Dom";
                                    break;
                                case 2:
                                    weekday = "Seg";
                                    break;
                                case 3:
                                    weekday = "Ter";
                                    break;
                                case 4:
                                    weekday = "Qua";
                                    break;
                                case 5:
                                    weekday = "Qui";
                                    break;
                                case 6:
                                    weekday = "Sex";
                                    break;
                                case 7:
                                    weekday = "Sab";
                                    break;
                                default:
                                    weekday = "";
                                    break;
                            }
                            header = weekday.concat(", ") + String.valueOf(dayCalendar.get(5)) + " de " + monthName(dayCalendar.get(2));
                        }
                    } else {
                        header = "";
                    }
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
                textView.setText(header);
                // INVISIBLE hides the last group's divider but keeps its space, so every row keeps
                // the same height.
                historyViewHolder.divider.setVisibility(i5 == list.size() + (-1) ? View.INVISIBLE : View.VISIBLE);
                ViewGroup container = historyViewHolder.itemsLayout;
                // The holder may be recycled from another group, so its old entry views are
                // removed before this group's entries are added.
                container.removeAllViews();
                for (int i6 = 0; i6 < list2.size(); i6++) {
                    CashbackHistoryItem cashbackHistoryItem = (CashbackHistoryItem) list2.get(i6);
                    // Each entry inflates a fresh view, so a field that is skipped or fails below
                    // keeps the layout's default text.
                    View viewInflate = LayoutInflater.from((Context) this.source).inflate(2131558484, container, false);
                    TextView textView2 = (TextView) viewInflate.findViewById(2131362282);
                    TextView textView3 = (TextView) viewInflate.findViewById(2131362849);
                    TextView textView4 = (TextView) viewInflate.findViewById(2131362787);
                    TextView textView5 = (TextView) viewInflate.findViewById(2131363101);
                    TextView textView6 = (TextView) viewInflate.findViewById(2131362777);
                    TextView textView7 = (TextView) viewInflate.findViewById(2131362123);
                    try {
                        textView2.setText(cashbackHistoryItem.getHeader());
                    } catch (Exception unused) {
                        SharedState.releaseLogger();
                    }
                    try {
                        textView3.setText(cashbackHistoryItem.getTitle().toUpperCase());
                    } catch (Exception unused2) {
                        SharedState.releaseLogger();
                    }
                    try {
                        textView4.setText(cashbackHistoryItem.getSubtitle().toUpperCase());
                    } catch (Exception unused3) {
                        SharedState.releaseLogger();
                    }
                    try {
                        double value = cashbackHistoryItem.getValue();
                        // owner's Boolean masks the value; when it is true, 25 shows as "R$
                        // +25,00" and -0.5 as "R$ -0,50".
                        textView5.setText(((Boolean) this.owner).booleanValue() ? String.format(Locale.getDefault(), "R$ %s%.2f", Double.valueOf(value).doubleValue() >= 0.0d ? "+" : "-", Double.valueOf(Math.abs(value))).replace('.', ',') : "R$ ••••••");
                    } catch (Exception unused4) {
                        SharedState.releaseLogger();
                    }
                    try {
                        textView6.setText(cashbackHistoryItem.getStatus());
                    } catch (Exception unused5) {
                        SharedState.releaseLogger();
                    }
                    try {
                        String statusColor = cashbackHistoryItem.getStatusColor();
                        // A color without a leading '#' gets one, so "FF0000" is parsed as
                        // "#FF0000". An empty string, or one that Color.parseColor rejects, throws
                        // and is only logged.
                        textView6.setTextColor(Color.parseColor(statusColor != null && statusColor.charAt(0) != '#' ? "#".concat(statusColor) : statusColor));
                    } catch (Exception unused6) {
                        SharedState.releaseLogger();
                    }
                    if (cashbackHistoryItem.getExpiration() != null && !cashbackHistoryItem.getExpiration().isEmpty()) {
                        String expiration = cashbackHistoryItem.getExpiration();
                        String expirationText;
                        try {
                            Calendar calendar = Calendar.getInstance();
                            Date time = simpleDateFormat.parse(expiration);
                            if (time != null) {
                                calendar.setTime(time);
                                // Shows the day, the first three letters of the month name and the
                                // year, so day 7 of month index 3 starts with "7 Abr, ".
                                expirationText = calendar.get(5) + " " + monthName(calendar.get(2)).substring(0, 3) + ", " + calendar.get(1);
                            } else {
                                expirationText = "";
                            }
                        } catch (ParseException e) {
                            throw new RuntimeException(e);
                        }
                        textView7.setText(expirationText);
                    }
                    container.addView(viewInflate);
                }
                return;
            case 1:
                j_2 settingHolder = (j_2) viewHolder;
                // Unavailable rows are collapsed to 0 by 0 instead of removed, so positions still
                // line up with the labels and arrays. Here -1 and -2 are MATCH_PARENT and
                // WRAP_CONTENT.
                boolean zIsCommandAvailable = isCommandAvailable(i5);
                View view = settingHolder.itemView;
                if (zIsCommandAvailable) {
                    view.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
                } else {
                    view.setLayoutParams(new RecyclerView.LayoutParams(0, 0));
                }
                settingHolder.u.setText(((String[]) this.source)[i5]);
                String[] strArr = (String[]) this.items;
                String str = strArr[i5];
                TextView textView8 = settingHolder.v;
                // A null entry in items or in extra hides its view with GONE, and a set entry
                // makes it visible again. This matters because holders are reused.
                if (str == null) {
                    textView8.setVisibility(View.GONE);
                } else {
                    textView8.setVisibility(View.VISIBLE);
                    textView8.setText(strArr[i5]);
                }
                Drawable drawable = ((Drawable[]) this.extra)[i5];
                ImageView imageView = settingHolder.w;
                if (drawable == null) {
                    imageView.setVisibility(View.GONE);
                    return;
                } else {
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageDrawable(drawable);
                    return;
                }
            default:
                RankViewHolder rankViewHolder = (RankViewHolder) viewHolder;
                // list3.size() - 1 is the last index, and the check runs on each bind, so
                // rebinding the last row calls onLoadMore again.
                List list3 = (List) this.items;
                // Reaching the last row asks the listener for more entries
                if (i5 >= list3.size() - 1) {
                    ((AdapterRankItem.Listener) this.extra).onLoadMore();
                }
                RankData rankData = (RankData) list3.get(i5);
                String img = rankData.getImg();
                ImageView imageView2 = rankViewHolder.avatarView;
                // The same drawable is the placeholder while loading and the fallback on error.
                ImageRequestOptions options = new ImageRequestOptions().applyTransform().placeholder(2131231290).error(2131231290);
                Context context = (Context) this.source;
                ImageLoader2.load(context, img, imageView2, options);
                String rankText = NumberFormatter.format(rankData.getRank());
                TextView textView9 = rankViewHolder.rankView;
                textView9.setText(rankText);
                rankViewHolder.nameView.setText(rankData.getNome());
                // Only the entry whose id equals owner gets its own text color and background
                // tint; every other entry gets only the other tint.
                if (!rankData.getId().equals((String) this.owner)) {
                    textView9.getBackground().setTint(context.getResources().getColor(2131099675));
                } else {
                    textView9.setTextColor(context.getResources().getColor(2131099664));
                    textView9.getBackground().setTint(context.getResources().getColor(2131099663));
                }
                TextView textView10 = rankViewHolder.subtitleView;
                if (rankData.getSubtitle() != null) {
                    textView10.setText(rankData.getSubtitle());
                } else {
                    // A null subtitle falls back to a string resource, so the view never keeps a
                    // recycled row's subtitle.
                    textView10.setText(context.getResources().getString(2132017960));
                }
                rankViewHolder.scoreView.setText(NumberFormatter.format(rankData.getScore()));
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i5) {
        switch (this.adapter) {
            case 0:
                // HistoryViewHolder's views are looked up here and assigned after the holder is
                // constructed.
                View viewInflate = LayoutInflater.from((Context) this.source).inflate(2131558483, viewGroup, false);
                HistoryViewHolder historyViewHolder = new HistoryViewHolder(viewInflate);
                historyViewHolder.dateView = (TextView) viewInflate.findViewById(2131362849);
                historyViewHolder.itemsLayout = (LinearLayout) viewInflate.findViewById(2131362032);
                historyViewHolder.divider = viewInflate.findViewById(2131362108);
                return historyViewHolder;
            case 1:
                o_2 host = (o_2) this.owner;
                // Settings rows inflate with the host's context, because in mode 1 source holds
                // the labels rather than a Context.
                return new j_2(host, LayoutInflater.from(host.getContext()).inflate(2131558566, viewGroup, false));
            default:
                View viewInflate2 = LayoutInflater.from((Context) this.source).inflate(2131558510, viewGroup, false);
                RankViewHolder rankViewHolder = new RankViewHolder(viewInflate2);
                rankViewHolder.rankView = (TextView) viewInflate2.findViewById(2131363040);
                rankViewHolder.avatarView = (ImageView) viewInflate2.findViewById(2131362372);
                rankViewHolder.nameView = (TextView) viewInflate2.findViewById(2131363021);
                rankViewHolder.subtitleView = (TextView) viewInflate2.findViewById(2131363019);
                rankViewHolder.scoreView = (TextView) viewInflate2.findViewById(2131363038);
                return rankViewHolder;
        }
    }

    public boolean isCommandAvailable(int i5) {
        o_2 host = (o_2) this.owner;
        // Without a player no row is available. Position 0 needs l1(13), position 1 needs both
        // l1(30) and l1(29), and every other position returns true.
        Player player = host.O0;
        if (player == null) {
            return false;
        }
        if (i5 != 0) {
            return i5 != 1 ? true : player.l1(30) && host.O0.l1(29);
        }
        return player.l1(13);
    }
}
