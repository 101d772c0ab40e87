/*
 * Binds the views of the research screen into final fields, which ResearchFragment exposes as
 * researchViews. Two constructors fill the same fields from different ids. ResearchObserver uses
 * the two-argument form right after it swaps a fresh poll item into secondRow, so the lookups see
 * the new item's views. In that form, frameContainer, footerPanel, recyclerView and emptyView hold
 * Buttons, which ResearchObserver casts back to Button when it sets listeners.
 */
package fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import br.talvoria.flamengo.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentViews
{
    public final ViewGroup scrollContainer;
    public final ViewGroup contentContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView valueText;
    public final LinearLayout statsPanel;
    public final LinearLayout firstRow;
    public final LinearLayout extraRow;
    public final LinearLayout secondRow;
    public final LinearLayout thirdRow;
    public final TextView counterText;
    public final View footerPanel;
    public final LinearLayout fourthRow;
    public final TextView infoText;
    public final Button primaryButton;
    public final View recyclerView;
    public final View emptyView;
    public final View frameContainer;

    public FragmentViews(View view)
    {
        // These casts fix the view types the layout must have at each id; a view of another type
        // throws ClassCastException when the object is built.
        scrollContainer = (RelativeLayout) view.findViewById(2131363147);
        contentContainer = (ScrollView) view.findViewById(R.id.scrollView);
        titleText = view.findViewById(R.id.text);
        subtitleText = view.findViewById(R.id.icon);
        valueText = view.findViewById(2131362961);
        statsPanel = view.findViewById(R.id.ll_table_goleiro);
        firstRow = view.findViewById(2131362458);
        extraRow = view.findViewById(R.id.ll_stateendidin);
        secondRow = view.findViewById(R.id.ll_zero);
        thirdRow = view.findViewById(R.id.ll_penalty);
        counterText = view.findViewById(R.id.text1);
        footerPanel = (LinearLayout) view.findViewById(R.id.ll_over);
        fourthRow = view.findViewById(R.id.ll_four);
        infoText = view.findViewById(R.id.icon1);
        primaryButton = view.findViewById(2131361963);
        recyclerView = (RecyclerView) view.findViewById(2131363119);
        emptyView = view.findViewById(2131363120);
        frameContainer = (FrameLayout) view.findViewById(2131362107);
    }

    public FragmentViews(View view, FragmentActivity activity)
    {
        this.titleText = view.findViewById(R.id.text);
        this.subtitleText = view.findViewById(R.id.icon);
        this.statsPanel = view.findViewById(R.id.ll_table_goleiro);
        // Here scrollContainer is a NestedScrollView, which ResearchObserver casts to set its
        // bottom padding.
        this.scrollContainer = (NestedScrollView) view.findViewById(R.id.scrollView);
        this.thirdRow = view.findViewById(2131362233);
        // ResearchObserver hides or shows this ConstraintLayout depending on the question's answer
        // type.
        this.contentContainer = (ConstraintLayout) view.findViewById(2131362596);
        this.valueText = view.findViewById(2131362625);
        this.infoText = view.findViewById(2131362595);
        this.counterText = view.findViewById(2131362407);
        this.firstRow = view.findViewById(R.id.ll_stateendidin);
        this.extraRow = view.findViewById(R.id.ll_zero);
        this.secondRow = view.findViewById(R.id.ll_over);
        this.fourthRow = view.findViewById(2131362043);
        ConstraintLayout constraintLayout = activity.findViewById(R.id.main_constraint_layout);
        LinearLayout penaltyRow = view.findViewById(R.id.ll_penalty);
        // ResearchObserver wires these buttons by mode: frameContainer closes the research (mode
        // 5) or adds action buttons (mode 8), primaryButton closes it (mode 9), recyclerView moves
        // forward, footerPanel adds action buttons, and emptyView submits an answer.
        this.frameContainer = (Button) view.findViewById(2131362993);
        this.primaryButton = view.findViewById(2131362712);
        this.footerPanel = (Button) view.findViewById(2131362234);
        this.recyclerView = (Button) view.findViewById(2131362550);
        this.emptyView = (Button) view.findViewById(R.id.btn_ratings);
        LinearLayout linearLayout = view.findViewById(R.id.ll_four);
        TextView textView2 = view.findViewById(R.id.icon1);
        ImageView imageView = view.findViewById(R.id.iv_icone);
        ImageView ivFoto1 = view.findViewById(R.id.image1);
        TabLayout tabLayout = activity.findViewById(R.id.tabs);
        view.findViewById(2131362441);
    }
}
