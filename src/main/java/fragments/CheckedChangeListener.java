/*
 * Handles radio-group changes for two screens chosen by mode: mode 0 targets a ChartFragment, and
 * any other mode targets an EscalarTimeActivity. In both cases the checked button's index among
 * the group's children chooses the action, so the order of the buttons in the layout matters.
 */
package fragments;

import android.widget.RadioGroup;

import br.talvoria.flamengo.EscalarTimeActivity;

import app.photo.ImageLoader2;

public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {

    public final int mode;
    public final Object target;

    public CheckedChangeListener(Object target, int m)
    {
        mode = m;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (mode)
        {
            case 0:
                ChartFragment this_ = (ChartFragment)target;

                // With nothing checked, findViewById(-1) finds no view and indexOfChild returns
                // -1, so no case runs. Index 0 refreshes the current set; indexes 1 and 2 reuse
                // the cached previous or last values and request set 2 or 3 only while that cache
                // is empty.
                int option = group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));

                switch (option)
                {
                    case 0: this_.refreshChart(); break;
                    case 1: if (this_.previousValues != null && this_.previousValues.size() != 0) this_.updateChart(this_.previousValues); else this_.requestChartData(this_.chartType, 2, 2); break;
                    case 2: if (this_.lastValues != null && this_.lastValues.size() != 0) this_.updateChart(this_.lastValues); else this_.requestChartData(this_.chartType, 3, 3); break;
                }
                break;
            default:

                // Any mode other than 0 casts target to EscalarTimeActivity, so a ChartFragment
                // passed with such a mode throws ClassCastException.
                EscalarTimeActivity this2 = (EscalarTimeActivity)target;

                int selectedOption = group.indexOfChild(group.findViewById(group.getCheckedRadioButtonId()));

                // The position is stored 1-based, so the first child gives 1. It is logged as
                // event 50 before the formation view is redrawn.
                this2.esquema = (selectedOption + 1);
                ImageLoader2.logEvent(50, this2.esquema, this2.activity);
                this2.viewFormacao.applyState(this2.esquema, 0.0F);
        }
    }
}
