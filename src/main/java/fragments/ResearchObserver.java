/*
 * Observes two values for ResearchFragment, chosen by mode. Mode 0 receives the current
 * ResearchData. A null value means loading: the dialog is created if absent and secondRow is
 * emptied. A question inflates a fresh poll item, rebinds researchViews, sets the button state,
 * wires the buttons with listener modes, calls showResearch and then dismisses the dialog. Any
 * other mode receives the selected option keys and mirrors them on the submit button state and the
 * answer bars.
 */
package fragments;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import br.talvoria.flamengo.R;

import data.ResearchData;

import java.util.ArrayList;
import java.util.Map;

public final class ResearchObserver implements Observer
{
    public final int mode;
    public final ResearchFragment fragment;

    public ResearchObserver(ResearchFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object arg0)
    {
        switch (mode) {

            case 0:

                ResearchData research = (ResearchData)arg0;

                if (research != null)
                {
                    // The poll item is replaced, not reused, so researchViews must be rebuilt
                    // immediately afterwards, because its old fields point into the removed item.
                    fragment.researchViews.secondRow.removeAllViews();
                    fragment.researchViews.secondRow.addView(LayoutInflater.from(fragment.hostActivity).inflate(R.layout.item_mainpoll, fragment.researchViews.secondRow, false));
                    fragment.researchViews = new FragmentViews(fragment.rootView, fragment.hostActivity);

                    // Only an image URL that is non-null and not blank is passed on to
                    // groupViewModel.
                    if (research.getImg() != null && !research.getImg().trim().isEmpty())
                    {
                        fragment.groupViewModel.setImageUrl(research.getImg());
                    }

                    // The dialog must exist because the end of this branch always dismisses it;
                    // the value returned by the helper is stored as loadingDialog.
                    if (fragment.loadingDialog == null)
                    {
                        fragment.loadingDialog = com.twitter.sdk.android.core.models.g_2.o(fragment.hostActivity);
                    }

                    fragment.canAnswer = true;

                    // There are three states: answering (both flags false), all answered
                    // (only the action buttons), and the results view.
                    if (!fragment.showResults)
                    {
                        if (!fragment.allAnswered)
                        {
                            // Button state 5 marks the last question and state 4 any other;
                            // setButtonsState gives the numbers their meaning.
                            if (fragment.researchViewModel.isLast())
                            {
                                fragment.setButtonsState(5);
                            }
                            else
                            {
                                fragment.setButtonsState(4);
                            }

                            ((Button) fragment.researchViews.frameContainer).setOnClickListener(new FragmentClickListener2(fragment, 5));
                            // Both this button and frameContainer call selectResearch(null),
                            // through modes 9 and 5.
                            fragment.researchViews.primaryButton.setOnClickListener(new FragmentClickListener2(fragment, 9));

                            int questionType = fragment.researchViewModel.answerType;

                            // Answer type 1 hides the navigation container and uses the submit
                            // mode 2; none of the previous, next, padding or progress wiring below
                            // happens for it.
                            if (questionType == 1)
                            {
                                ((ConstraintLayout) fragment.researchViews.contentContainer).setVisibility(View.GONE);
                                ((Button) fragment.researchViews.emptyView).setOnClickListener(new ResearchClickListener(fragment, research, 2));
                            }
                            else
                            {
                                Resources res = fragment.requireContext().getResources();
                                float size = res.getDimension(R.dimen.size_70dp);
                                ((ConstraintLayout) fragment.researchViews.contentContainer).setVisibility(View.VISIBLE);

                                // An answered question gets plain navigation through modes 10 and
                                // 11. An unanswered one gets back mode 0, plus a forward link
                                // through ResearchClickListener mode 0 that logs the question
                                // before moving on.
                                if (research.isAnswered())
                                {
                                    // The first question has no previous one to go back to.
                                    if(fragment.researchViewModel.currentIndex != 0) {
                                        fragment.researchViews.valueText.setOnClickListener(new FragmentClickListener2(fragment, 10));
                                    }
                                    else {
                                        fragment.researchViews.valueText.setVisibility(View.GONE);
                                    }

                                    // On the last question counterText is hidden, so there is no
                                    // forward link.
                                    if (fragment.researchViewModel.isLast()) {
                                        fragment.researchViews.counterText.setVisibility(View.GONE);
                                    }
                                    else {
                                        fragment.researchViews.counterText.setOnClickListener(new FragmentClickListener2(fragment, 11));
                                    }
                                }
                                else
                                {
                                    if(fragment.researchViewModel.currentIndex != 0) {
                                        fragment.researchViews.valueText.setOnClickListener(new FragmentClickListener2(fragment, 0));
                                    }
                                    else {
                                        fragment.researchViews.valueText.setVisibility(View.GONE);
                                    }

                                    if (fragment.researchViewModel.isLast())
                                    {
                                        fragment.researchViews.counterText.setVisibility(View.GONE);
                                    }
                                    else
                                    {
                                        fragment.researchViews.counterText.setVisibility(View.VISIBLE);
                                        fragment.researchViews.counterText.setText(fragment.getString(R.string.have_question));
                                        fragment.researchViews.counterText.setOnClickListener(new ResearchClickListener(fragment, research, 0));
                                    }

                                    NestedScrollView scrollView = (NestedScrollView) fragment.researchViews.scrollContainer;
                                    // Only the bottom padding changes. getDimension returns
                                    // pixels, which are truncated to int: 70dp at density 2.0
                                    // gives 140.
                                    scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), (int)size);
                                }

                                fragment.updateProgressText();

                                ((Button) fragment.researchViews.emptyView).setOnClickListener(new ResearchClickListener(fragment, research, 1));
                                ((Button) fragment.researchViews.recyclerView).setOnClickListener(new FragmentClickListener2(fragment, 1));
                                ((Button) fragment.researchViews.footerPanel).setOnClickListener(new FragmentClickListener2(fragment, 2));
                            }

                            // showResearch runs after every listener for the answering layout has
                            // been set.
                            fragment.showResearch(research);
                        }
                        else
                        {
                            // When every question is answered, only the action buttons are added:
                            // no listeners are set and showResearch is not called.
                            fragment.addActionButtons();
                        }
                    }
                    else
                    {
                        // In the results view the screen is padded and navigable like the
                        // unanswered layout, but back and forward use modes 6 and 7, and
                        // frameContainer adds action buttons (mode 8) instead of closing.
                        Resources res = fragment.requireContext().getResources();
                        float size = res.getDimension(R.dimen.size_70dp);

                        fragment.setButtonsState(5);

                        NestedScrollView scrollView = (NestedScrollView) fragment.researchViews.scrollContainer;
                        scrollView.setPadding(scrollView.getPaddingLeft(), scrollView.getPaddingTop(), scrollView.getPaddingRight(), (int) size);

                        fragment.updateProgressText();

                        ((ConstraintLayout) fragment.researchViews.contentContainer).setVisibility(View.VISIBLE);

                        if (fragment.researchViewModel.currentIndex != 0){
                            fragment.researchViews.valueText.setOnClickListener(new FragmentClickListener2(fragment, 6));
                        }
                        else {
                            fragment.researchViews.valueText.setVisibility(View.GONE);
                        }

                        if (fragment.researchViewModel.isLast()){
                            fragment.researchViews.counterText.setVisibility(View.GONE);
                        }
                        else {
                            fragment.researchViews.counterText.setVisibility(View.VISIBLE);
                            fragment.researchViews.counterText.setOnClickListener(new FragmentClickListener2(fragment, 7));
                        }

                        ((Button)fragment.researchViews.frameContainer).setOnClickListener(new FragmentClickListener2(fragment, 8));

                        fragment.showResearch(research);
                    }

                    // All three states reach this point with a non-null dialog, because it was
                    // created above if it was missing.
                    fragment.loadingDialog.dismiss();
                    fragment.loadingDialog = null;
                }
                else
                {
                    // A null question is treated as loading: the dialog is kept or created and
                    // left showing, and the old poll item is removed.
                    if (fragment.loadingDialog == null)
                    {
                        fragment.loadingDialog = com.twitter.sdk.android.core.models.g_2.o(fragment.hostActivity);
                    }

                    fragment.researchViews.secondRow.removeAllViews();
                }

                break;

            default:

                // In this mode the value is a list of selected option keys, which are matched
                // against the keys of answerBars.
                ArrayList<Integer> selectedOptions = (ArrayList<Integer>)arg0;

                // The button state is set only when researchViews and its submit button exist, but
                // the bars below are updated in every case.
                if (fragment.researchViews != null)
                {
                    if ((Button) fragment.researchViews.emptyView != null)
                    {
                        // Any selection gives state 3; an empty list gives state 1.
                        if (selectedOptions.size() > 0)
                        {
                            fragment.setButtonsState(3);
                        }
                        else
                        {
                            fragment.setButtonsState(1);
                        }
                    }
                }

                for (Map.Entry<Integer, ProgressBar> entry : fragment.answerBars.entrySet())
                {
                    // Example: a selection of [2] with bars keyed 1, 2 and 3 sets bar 2 to 100 and
                    // bars 1 and 3 to 0, so deselected options are reset on every change.
                    if (selectedOptions.contains(entry.getKey()))
                    {
                        entry.getValue().setProgress(100);
                    }
                    else
                    {
                        entry.getValue().setProgress(0);
                    }
                }

                break;
        }
    }
}
