/*
 * Maps a fixed style number and a slot number to a new e built from two float constants. The
 * constructor stores the style and a CampoView host, and both fields are final, so one instance
 * answers from a single table for its whole life. Callers reach the table only through getCurve,
 * which switches on the stored style and tests the slot with a chain of equality checks. Slots 1
 * to 11 each yield a freshly allocated e, and every other slot yields null. Styles 0 to 15 each
 * have their own branch, and any other style value falls to the default table.
 */
package app.motion.easing;

import viewpresenter.CampoPresenter;

public final class EasingCurveProvider implements CampoPresenter.CampoInterface {
    /**
     * Reference to the view passed in at construction. In the code shown, the only use is the
     * getClass call at the top of each switch branch. That call dereferences the field, so a null
     * host makes every getCurve call throw NullPointerException, even for a slot that would
     * otherwise return null.
     */
    public final CampoView host;
    /**
     * Selects which table getCurve reads. It is final and fixed when the object is built. Values 0
     * to 15 select their own branch, and anything else, negative or above 15, uses the default
     * branch. For example, a style of 16 or -1 yields the same answers as the default table.
     */
    public final int style;

    /**
     * Stores the arguments as given, with no range check on i and no null check on campoView. A
     * bad value therefore shows up only later, when getCurve runs.
     */
    public EasingCurveProvider(CampoView campoView, int i) {
        this.style = i;
        this.host = campoView;
    }

    // Returns the fixed pair of fractions for slot i (1 to 11) of the current style, or null for any other slot.
    @Override // viewpresenter.CampoPresenter.CampoInterface
    public final androidx.dynamicanimation.animation.e getCurve(int i) {
        // Style decides the table, then the slot picks a row in it. Each branch ends in its own
        // return null, so no branch falls through into the next one. Across all seventeen tables,
        // every first value lies between 0.11 and 0.89, and every second value lies between 0.06
        // and 0.89.
        switch (this.style) {
            // Four rows of widening spread: slot 1 alone, slots 2 to 4 at 0.25, slots 5 to 8 at
            // 0.5, and slots 9 to 11 near 0.75 and 0.8. Every table in this method is
            // mirror-symmetric. Each entry with first value x has a partner with first value 1 − x
            // and the same second value, such as 0.2 and 0.8 at 0.25 here. An entry at 0.5 stands
            // alone.
            case 0:
                // getClass is called only for its dereference of host. It runs before the slot
                // tests, so a null host fails here, even for a slot such as 0 or 12 that would
                // return null.
                this.host.getClass();
                // Slot 1 gives (0.5, 0.06) in every branch of this switch, including the default.
                // Only slots 2 to 11 differ between styles.
                if (i == 1) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.06f);
                }
                if (i == 2) {
                    return new androidx.dynamicanimation.animation.e(0.2f, 0.25f);
                }
                if (i == 3) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.25f);
                }
                if (i == 4) {
                    return new androidx.dynamicanimation.animation.e(0.8f, 0.25f);
                }
                if (i == 5) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.5f);
                }
                if (i == 6) {
                    return new androidx.dynamicanimation.animation.e(0.35f, 0.5f);
                }
                if (i == 7) {
                    return new androidx.dynamicanimation.animation.e(0.65f, 0.5f);
                }
                if (i == 8) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.5f);
                }
                if (i == 9) {
                    return new androidx.dynamicanimation.animation.e(0.2f, 0.75f);
                }
                if (i == 10) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.8f);
                }
                if (i == 11) {
                    return new androidx.dynamicanimation.animation.e(0.8f, 0.75f);
                }
                // Reached for any slot outside 1 to 11, including 0 and negative numbers. Callers
                // must handle this null.
                return null;
            // Slots 2 to 5 here, (0.11, 0.25), (0.35, 0.22), (0.65, 0.22), (0.89, 0.25), are
            // shared by styles 1 to 10 and the default. Slot order does not follow rising second
            // values. Slot 8 sits at 0.65 between slots 7 and 9, both at 0.53.
            case 1:
                this.host.getClass();
                if (i == 1) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.06f);
                }
                if (i == 2) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.25f);
                }
                if (i == 3) {
                    return new androidx.dynamicanimation.animation.e(0.35f, 0.22f);
                }
                if (i == 4) {
                    return new androidx.dynamicanimation.animation.e(0.65f, 0.22f);
                }
                if (i == 5) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.25f);
                }
                if (i == 6) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.41f);
                }
                if (i == 7) {
                    return new androidx.dynamicanimation.animation.e(0.25f, 0.53f);
                }
                if (i == 8) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.65f);
                }
                if (i == 9) {
                    return new androidx.dynamicanimation.animation.e(0.75f, 0.53f);
                }
                if (i == 10) {
                    return new androidx.dynamicanimation.animation.e(0.32f, 0.82f);
                }
                if (i == 11) {
                    return new androidx.dynamicanimation.animation.e(0.68f, 0.82f);
                }
                return null;
            // Same as style 1 through slot 6, (0.5, 0.41). It then places a row of four at 0.6 in
            // slots 7 to 10, with slot 11 centred at 0.8.
            case 2:
                this.host.getClass();
                if (i == 1) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.06f);
                }
                if (i == 2) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.25f);
                }
                if (i == 3) {
                    return new androidx.dynamicanimation.animation.e(0.35f, 0.22f);
                }
                if (i == 4) {
                    return new androidx.dynamicanimation.animation.e(0.65f, 0.22f);
                }
                if (i == 5) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.25f);
                }
                if (i == 6) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.41f);
                }
                if (i == 7) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.6f);
                }
                if (i == 8) {
                    return new androidx.dynamicanimation.animation.e(0.35f, 0.6f);
                }
                if (i == 9) {
                    return new androidx.dynamicanimation.animation.e(0.65f, 0.6f);
                }
                if (i == 10) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.6f);
                }
                if (i == 11) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.8f);
                }
                return null;
            // Slots 6 to 8 introduce the 0.33/0.67 pair at 0.42 and the 0.22 entry at 0.63. Its
            // mirror, 0.78 at 0.63, sits in slot 9, and the 0.33/0.67 pair at 0.82 fills slots 10
            // and 11.
            case 3:
                this.host.getClass();
                if (i == 1) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.06f);
                }
                if (i == 2) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.25f);
                }
                if (i == 3) {
                    return new androidx.dynamicanimation.animation.e(0.35f, 0.22f);
                }
                if (i == 4) {
                    return new androidx.dynamicanimation.animation.e(0.65f, 0.22f);
                }
                if (i == 5) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.25f);
                }
                if (i == 6) {
                    return new androidx.dynamicanimation.animation.e(0.33f, 0.42f);
                }
                if (i == 7) {
                    return new androidx.dynamicanimation.animation.e(0.67f, 0.42f);
                }
                if (i == 8) {
                    return new androidx.dynamicanimation.animation.e(0.22f, 0.63f);
                }
                if (i == 9) {
                    return new androidx.dynamicanimation.animation.e(0.78f, 0.63f);
                }
                if (i == 10) {
                    return new androidx.dynamicanimation.animation.e(0.33f, 0.82f);
                }
                if (i == 11) {
                    return new androidx.dynamicanimation.animation.e(0.67f, 0.82f);
                }
                return null;
            // Matches style 3 for slots 1 to 8. The difference starts at slot 9: slots 8 to 10
            // form a row of three at 0.63 (0.22, 0.5, 0.78), and slot 11 is centred at 0.82. As a
            // result, the same second value 0.63 sits at different slot numbers than in style 3.
            case 4:
                this.host.getClass();
                if (i == 1) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.06f);
                }
                if (i == 2) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.25f);
                }
                if (i == 3) {
                    return new androidx.dynamicanimation.animation.e(0.35f, 0.22f);
                }
                if (i == 4) {
                    return new androidx.dynamicanimation.animation.e(0.65f, 0.22f);
                }
                if (i == 5) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.25f);
                }
                if (i == 6) {
                    return new androidx.dynamicanimation.animation.e(0.33f, 0.42f);
                }
                if (i == 7) {
                    return new androidx.dynamicanimation.animation.e(0.67f, 0.42f);
                }
                if (i == 8) {
                    return new androidx.dynamicanimation.animation.e(0.22f, 0.63f);
                }
                if (i == 9) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.63f);
                }
                if (i == 10) {
                    return new androidx.dynamicanimation.animation.e(0.78f, 0.63f);
                }
                if (i == 11) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.82f);
                }
                return null;
            // After the shared slots 1 to 5, a 0.33/0.67 pair at 0.5 fills slots 6 and 7. Slots 8
            // to 11 then hold four entries, with the outer two at 0.78 and the inner two at 0.82.
            case 5:
                this.host.getClass();
                if (i == 1) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.06f);
                }
                if (i == 2) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.25f);
                }
                if (i == 3) {
                    return new androidx.dynamicanimation.animation.e(0.35f, 0.22f);
                }
                if (i == 4) {
                    return new androidx.dynamicanimation.animation.e(0.65f, 0.22f);
                }
                if (i == 5) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.25f);
                }
                if (i == 6) {
                    return new androidx.dynamicanimation.animation.e(0.33f, 0.5f);
                }
                if (i == 7) {
                    return new androidx.dynamicanimation.animation.e(0.67f, 0.5f);
                }
                if (i == 8) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.78f);
                }
                if (i == 9) {
                    return new androidx.dynamicanimation.animation.e(0.35f, 0.82f);
                }
                if (i == 10) {
                    return new androidx.dynamicanimation.animation.e(0.65f, 0.82f);
                }
                if (i == 11) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.78f);
                }
                return null;
            // Slots 6 to 8 form a three-entry row where the centre (0.5, 0.45) is lower than its
            // neighbours at 0.52. Slots 9 to 11 repeat style 0's last row.
            case 6:
                this.host.getClass();
                if (i == 1) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.06f);
                }
                if (i == 2) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.25f);
                }
                if (i == 3) {
                    return new androidx.dynamicanimation.animation.e(0.35f, 0.22f);
                }
                if (i == 4) {
                    return new androidx.dynamicanimation.animation.e(0.65f, 0.22f);
                }
                if (i == 5) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.25f);
                }
                if (i == 6) {
                    return new androidx.dynamicanimation.animation.e(0.31f, 0.52f);
                }
                if (i == 7) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.45f);
                }
                if (i == 8) {
                    return new androidx.dynamicanimation.animation.e(0.69f, 0.52f);
                }
                if (i == 9) {
                    return new androidx.dynamicanimation.animation.e(0.2f, 0.75f);
                }
                if (i == 10) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.8f);
                }
                if (i == 11) {
                    return new androidx.dynamicanimation.animation.e(0.8f, 0.75f);
                }
                return null;
            // Identical to style 6 in every slot except slot 10, which gives (0.5, 0.71) instead
            // of (0.5, 0.8). Changing one of these two tables does not change the other.
            case 7:
                this.host.getClass();
                if (i == 1) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.06f);
                }
                if (i == 2) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.25f);
                }
                if (i == 3) {
                    return new androidx.dynamicanimation.animation.e(0.35f, 0.22f);
                }
                if (i == 4) {
                    return new androidx.dynamicanimation.animation.e(0.65f, 0.22f);
                }
                if (i == 5) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.25f);
                }
                if (i == 6) {
                    return new androidx.dynamicanimation.animation.e(0.31f, 0.52f);
                }
                if (i == 7) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.45f);
                }
                if (i == 8) {
                    return new androidx.dynamicanimation.animation.e(0.69f, 0.52f);
                }
                if (i == 9) {
                    return new androidx.dynamicanimation.animation.e(0.2f, 0.75f);
                }
                if (i == 10) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.71f);
                }
                if (i == 11) {
                    return new androidx.dynamicanimation.animation.e(0.8f, 0.75f);
                }
                return null;
            // Slots 6 to 9 hold a row of four at 0.5, identical to style 0's slots 5 to 8. The
            // last two slots both sit on 0.5 in the first value, with slot 10 at 0.62 and slot 11
            // at 0.8.
            case 8:
                this.host.getClass();
                if (i == 1) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.06f);
                }
                if (i == 2) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.25f);
                }
                if (i == 3) {
                    return new androidx.dynamicanimation.animation.e(0.35f, 0.22f);
                }
                if (i == 4) {
                    return new androidx.dynamicanimation.animation.e(0.65f, 0.22f);
                }
                if (i == 5) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.25f);
                }
                if (i == 6) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.5f);
                }
                if (i == 7) {
                    return new androidx.dynamicanimation.animation.e(0.35f, 0.5f);
                }
                if (i == 8) {
                    return new androidx.dynamicanimation.animation.e(0.65f, 0.5f);
                }
                if (i == 9) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.5f);
                }
                if (i == 10) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.62f);
                }
                if (i == 11) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.8f);
                }
                return null;
            // Matches style 8 for slots 1 to 9. It differs in slots 10 and 11, which become the
            // 0.32/0.68 pair at 0.78.
            case 9:
                this.host.getClass();
                if (i == 1) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.06f);
                }
                if (i == 2) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.25f);
                }
                if (i == 3) {
                    return new androidx.dynamicanimation.animation.e(0.35f, 0.22f);
                }
                if (i == 4) {
                    return new androidx.dynamicanimation.animation.e(0.65f, 0.22f);
                }
                if (i == 5) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.25f);
                }
                if (i == 6) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.5f);
                }
                if (i == 7) {
                    return new androidx.dynamicanimation.animation.e(0.35f, 0.5f);
                }
                if (i == 8) {
                    return new androidx.dynamicanimation.animation.e(0.65f, 0.5f);
                }
                if (i == 9) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.5f);
                }
                if (i == 10) {
                    return new androidx.dynamicanimation.animation.e(0.32f, 0.78f);
                }
                if (i == 11) {
                    return new androidx.dynamicanimation.animation.e(0.68f, 0.78f);
                }
                return null;
            // Slots 6 to 10 form a row of five. The outer pair sits at 0.5, the 0.33/0.67 pair at
            // 0.54, and the centre at 0.45. Slot 11 is centred at 0.78.
            case 10:
                this.host.getClass();
                if (i == 1) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.06f);
                }
                if (i == 2) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.25f);
                }
                if (i == 3) {
                    return new androidx.dynamicanimation.animation.e(0.35f, 0.22f);
                }
                if (i == 4) {
                    return new androidx.dynamicanimation.animation.e(0.65f, 0.22f);
                }
                if (i == 5) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.25f);
                }
                if (i == 6) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.5f);
                }
                if (i == 7) {
                    return new androidx.dynamicanimation.animation.e(0.33f, 0.54f);
                }
                if (i == 8) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.45f);
                }
                if (i == 9) {
                    return new androidx.dynamicanimation.animation.e(0.67f, 0.54f);
                }
                if (i == 10) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.5f);
                }
                if (i == 11) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.78f);
                }
                return null;
            // Styles 11 to 14 share slots 1 to 6. Those slots differ from the other styles: slots
            // 2 to 6 make a row of five whose centre, (0.5, 0.18), is the lowest second value
            // after slot 1. Here slots 7 and 8 are a pair at 0.44, slot 9 is centred at 0.62, and
            // slots 10 and 11 are a pair at 0.78.
            case 11:
                this.host.getClass();
                if (i == 1) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.06f);
                }
                if (i == 2) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.25f);
                }
                if (i == 3) {
                    return new androidx.dynamicanimation.animation.e(0.32f, 0.22f);
                }
                if (i == 4) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.18f);
                }
                if (i == 5) {
                    return new androidx.dynamicanimation.animation.e(0.68f, 0.22f);
                }
                if (i == 6) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.25f);
                }
                if (i == 7) {
                    return new androidx.dynamicanimation.animation.e(0.33f, 0.44f);
                }
                if (i == 8) {
                    return new androidx.dynamicanimation.animation.e(0.67f, 0.44f);
                }
                if (i == 9) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.62f);
                }
                if (i == 10) {
                    return new androidx.dynamicanimation.animation.e(0.32f, 0.78f);
                }
                if (i == 11) {
                    return new androidx.dynamicanimation.animation.e(0.68f, 0.78f);
                }
                return null;
            // Same as style 11 through slot 8. It ends with a three-entry row at 0.73 and 0.78
            // instead of a centred entry followed by a pair.
            case 12:
                this.host.getClass();
                if (i == 1) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.06f);
                }
                if (i == 2) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.25f);
                }
                if (i == 3) {
                    return new androidx.dynamicanimation.animation.e(0.32f, 0.22f);
                }
                if (i == 4) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.18f);
                }
                if (i == 5) {
                    return new androidx.dynamicanimation.animation.e(0.68f, 0.22f);
                }
                if (i == 6) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.25f);
                }
                if (i == 7) {
                    return new androidx.dynamicanimation.animation.e(0.33f, 0.44f);
                }
                if (i == 8) {
                    return new androidx.dynamicanimation.animation.e(0.67f, 0.44f);
                }
                if (i == 9) {
                    return new androidx.dynamicanimation.animation.e(0.2f, 0.73f);
                }
                if (i == 10) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.78f);
                }
                if (i == 11) {
                    return new androidx.dynamicanimation.animation.e(0.8f, 0.73f);
                }
                return null;
            // Shares slots 1 to 6 with style 11. Slots 7 to 9 form a row of three whose centre,
            // 0.48, sits just below its 0.5 neighbours. A 0.33/0.67 pair at 0.78 follows.
            case 13:
                this.host.getClass();
                if (i == 1) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.06f);
                }
                if (i == 2) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.25f);
                }
                if (i == 3) {
                    return new androidx.dynamicanimation.animation.e(0.32f, 0.22f);
                }
                if (i == 4) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.18f);
                }
                if (i == 5) {
                    return new androidx.dynamicanimation.animation.e(0.68f, 0.22f);
                }
                if (i == 6) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.25f);
                }
                if (i == 7) {
                    return new androidx.dynamicanimation.animation.e(0.2f, 0.5f);
                }
                if (i == 8) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.48f);
                }
                if (i == 9) {
                    return new androidx.dynamicanimation.animation.e(0.8f, 0.5f);
                }
                if (i == 10) {
                    return new androidx.dynamicanimation.animation.e(0.33f, 0.78f);
                }
                if (i == 11) {
                    return new androidx.dynamicanimation.animation.e(0.67f, 0.78f);
                }
                return null;
            // Shares slots 1 to 6 with style 11. Slots 7 to 10 then repeat the row of four at 0.5
            // used by styles 8 and 9, and slot 11 is centred at 0.78.
            case 14:
                this.host.getClass();
                if (i == 1) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.06f);
                }
                if (i == 2) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.25f);
                }
                if (i == 3) {
                    return new androidx.dynamicanimation.animation.e(0.32f, 0.22f);
                }
                if (i == 4) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.18f);
                }
                if (i == 5) {
                    return new androidx.dynamicanimation.animation.e(0.68f, 0.22f);
                }
                if (i == 6) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.25f);
                }
                if (i == 7) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.5f);
                }
                if (i == 8) {
                    return new androidx.dynamicanimation.animation.e(0.35f, 0.5f);
                }
                if (i == 9) {
                    return new androidx.dynamicanimation.animation.e(0.65f, 0.5f);
                }
                if (i == 10) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.5f);
                }
                if (i == 11) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.78f);
                }
                return null;
            // Identical to style 0 for slots 1 to 8. In the last three slots, slot 10 is centred
            // at 0.63 and lies below slots 9 and 11, which both sit at 0.82. Code that assumes
            // higher slots carry larger second values would misorder these.
            case 15:
                this.host.getClass();
                if (i == 1) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.06f);
                }
                if (i == 2) {
                    return new androidx.dynamicanimation.animation.e(0.2f, 0.25f);
                }
                if (i == 3) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.25f);
                }
                if (i == 4) {
                    return new androidx.dynamicanimation.animation.e(0.8f, 0.25f);
                }
                if (i == 5) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.5f);
                }
                if (i == 6) {
                    return new androidx.dynamicanimation.animation.e(0.35f, 0.5f);
                }
                if (i == 7) {
                    return new androidx.dynamicanimation.animation.e(0.65f, 0.5f);
                }
                if (i == 8) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.5f);
                }
                if (i == 9) {
                    return new androidx.dynamicanimation.animation.e(0.32f, 0.82f);
                }
                if (i == 10) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.63f);
                }
                if (i == 11) {
                    return new androidx.dynamicanimation.animation.e(0.68f, 0.82f);
                }
                return null;
            // Covers every style outside 0 to 15. Slot 6 is a single centred entry at 0.43, slots
            // 7 to 9 are a row of three at 0.62, and slots 10 and 11 are the 0.32/0.68 pair at
            // 0.82 also used by style 1.
            default:
                this.host.getClass();
                if (i == 1) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.06f);
                }
                if (i == 2) {
                    return new androidx.dynamicanimation.animation.e(0.11f, 0.25f);
                }
                if (i == 3) {
                    return new androidx.dynamicanimation.animation.e(0.35f, 0.22f);
                }
                if (i == 4) {
                    return new androidx.dynamicanimation.animation.e(0.65f, 0.22f);
                }
                if (i == 5) {
                    return new androidx.dynamicanimation.animation.e(0.89f, 0.25f);
                }
                if (i == 6) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.43f);
                }
                if (i == 7) {
                    return new androidx.dynamicanimation.animation.e(0.2f, 0.62f);
                }
                if (i == 8) {
                    return new androidx.dynamicanimation.animation.e(0.5f, 0.62f);
                }
                if (i == 9) {
                    return new androidx.dynamicanimation.animation.e(0.8f, 0.62f);
                }
                if (i == 10) {
                    return new androidx.dynamicanimation.animation.e(0.32f, 0.82f);
                }
                if (i == 11) {
                    return new androidx.dynamicanimation.animation.e(0.68f, 0.82f);
                }
                // This return is the last statement of the default branch, and every case before
                // it returns inside its own branch, so no path leaves the switch without
                // returning.
                return null;
        }
    }
}
