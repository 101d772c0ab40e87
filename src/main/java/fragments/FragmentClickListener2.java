/*
 * Routes a click on the research screen to ResearchFragment or its view models by a fixed mode
 * number, which lets ResearchObserver attach the same kind of action to different buttons in each
 * layout. Mode 4 is the only one that changes fragment state directly.
 */
package fragments;

import android.view.View;

/**
 * Click handler for the research screen. Modes 0, 6 and 10 go back; 1, 7 and 11 go forward. Modes
 * 3, 5 and 9 call selectResearch(null), and 2 and 8 add the action buttons.
 */
public final class FragmentClickListener2 implements View.OnClickListener {

    public final int mode;
    public final ResearchFragment fragment;

    public FragmentClickListener2(ResearchFragment fragment, int i)
    {
        mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        switch (mode)
        {
            case 0:
                fragment.researchViewModel.previous();
                break;
            case 1:
                fragment.researchViewModel.next();
                break;
            case 2:
                fragment.addActionButtons();
                break;
            case 3:
                fragment.groupViewModel.selectResearch(null);
                break;
            case 4:
                // showResults is set before the load so that it is already true when
                // ResearchObserver next renders, where it selects the results layout.
                fragment.showResults = true;
                fragment.researchViewModel.loadResults(fragment.requireActivity(), fragment.groupId);
                break;
            case 5:
                fragment.groupViewModel.selectResearch(null);
                break;
            case 6:
                fragment.researchViewModel.previous();
                break;
            case 7:
                fragment.researchViewModel.next();
                break;
            case 8:
                fragment.addActionButtons();
                break;
            case 9:
                fragment.groupViewModel.selectResearch(null);
                break;
            case 10:
                fragment.researchViewModel.previous();
                break;
            // Every mode not listed above, including the 11 that ResearchObserver uses, moves
            // forward.
            default:
                fragment.researchViewModel.next();
        }
    }
}
