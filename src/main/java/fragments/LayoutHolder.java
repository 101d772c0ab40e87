/*
 * Holds the views of an athlete screen. AthleteFragment uses the empty constructor and assigns
 * every field itself, casting the View-typed fields to TextView or ImageView. The two-argument
 * constructor binds the same fields from other ids and with other view types.
 */
package fragments;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import br.talvoria.flamengo.R;

import com.google.android.material.tabs.TabLayout;

public final class LayoutHolder
{
    public TextView titleText;
    public TextView subtitleText;
    /**
     * Fields typed View hold whatever the chosen constructor put in, so callers must cast to the
     * type their own binding used; ratingBar, for example, is an ImageView in AthleteFragment but
     * a Button in the two-argument constructor.
     */
    public View goalkeeperPanel;
    public View scrollView;
    public View dateText;
    public View statOneRow;
    public View statTwoRow;
    public View statThreeRow;
    public TextView valueText;
    public View ratingBar;

    public LayoutHolder(View view, Activity act)
    {
        titleText = view.findViewById(R.id.text);
        subtitleText = view.findViewById(R.id.icon);
        goalkeeperPanel = (LinearLayout) view.findViewById(R.id.ll_table_goleiro);
        scrollView = (ScrollView) view.findViewById(R.id.scrollView);
        dateText = (LinearLayout) view.findViewById(R.id.ll_stateendidin);
        statOneRow = (LinearLayout) view.findViewById(R.id.ll_zero);
        statTwoRow = (LinearLayout) view.findViewById(R.id.ll_over);
        ConstraintLayout constraintLayout = act.findViewById(R.id.main_constraint_layout);
        statThreeRow = (LinearLayout) view.findViewById(R.id.ll_penalty);
        valueText = view.findViewById(R.id.text1);
        ratingBar = (Button) view.findViewById(R.id.btn_ratings);
        LinearLayout linearLayout = view.findViewById(R.id.ll_four);
        TextView textView2 = view.findViewById(R.id.icon1);
        ImageView imageView = view.findViewById(R.id.iv_icone);
        ImageView ivFoto1 = view.findViewById(R.id.image1);
        TabLayout tabLayout = act.findViewById(R.id.tabs);
    }

    /**
     * Leaves every field null; the caller must assign the fields before use, as
     * AthleteFragment.onCreateView does.
     */
    public LayoutHolder() {}
}
