/*
 * Serves four callback roles from one pair of fields, an int value and an Object target, and each
 * role casts target to its own type: a float[] for the ViewPager2 page transformer, a
 * SideSheetBehavior for the accessibility command, a D_2 for the ListenerSet event and a
 * CashbackPageViewModel for the AsyncCall answer, where value is the page that was asked for. An
 * instance used in a role whose target type it does not hold fails with a ClassCastException.
 */
package cashback;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.media3.common.D_2;
import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.sidesheet.SideSheetBehavior;

import org.json.JSONException;
import org.json.JSONObject;

import utils.async.AsyncCall;

public final class MultiCallback implements AsyncCall.AsyncCallback, ListenerSet.Event, AccessibilityViewCommand,
        ViewPager2.PageTransformer
{
    public final int value;
    public final Object target;


    public MultiCallback(final int i, float[] array) {
        value = i;
        target = array;
    }

    public MultiCallback(final Object ctx, final int i) {
        target = ctx;
        value = i;
    }

    @Override
    public void transformPage(final View page, float position) {
        page.setTag(position);
        page.setTranslationX(
                (float) (-value) * position);

        // Position 0 keeps scale 1.0; position 1 or -1 gives 0.7.
        float scaleFactor = 1 - Math.abs(position) * 0.3F;
        page.setScaleY(scaleFactor);
        page.setScaleX(scaleFactor);
        page.setTranslationY(1 + Math.abs(position) * 90);
        page.setElevation(0F);

        final float[] start = (float[]) this.target;

        // A stored -1 is replaced by 0 in the shared array, so later calls see 0.
        if (start[0] == -1) {
            start[0] = 0;
        }

        if (position < -1f) {
            page.setAlpha(0f);
        } else if (position <= 1f) {
            // Alpha never drops below 0.7 here; with start[0] = 0, position 0.2 gives 0.8 and
            // position 0.5 gives 0.7 from the floor.
            float alphaFactor = Math.max(0.7f, 1 - Math.abs(position - start[0]));
            page.setAlpha(alphaFactor);
            page.setElevation(alphaFactor);
        } else {
            page.setAlpha(0f);
        }
    }

    @Override
    public boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        ((SideSheetBehavior) target).setState(value);
        return true;
    }

    // Listener
    @Override
    public void invoke(Object listener) {
        ((Player.Listener) listener).X((D_2) target, value);
    }

    @Override
    public final void onResponse(final JSONObject response)
    {
        final CashbackPageViewModel cashbackPageViewModel = (CashbackPageViewModel)this.target;
        final int page = this.value;
        // The page is in: the list may ask for the next one.
        cashbackPageViewModel.loading.k(false);
        if (response.has("object"))
        {
            // hasMore turns false when the answer lacks "margin" or its object holds an empty
            // "items" array; otherwise it keeps its old value.
            if (!response.has("margin")) {
                cashbackPageViewModel.hasMore = false;
            }
            try
            {
                final JSONObject object = response.getJSONObject("object");
                if (object.has("items") && object.getJSONArray("items").length() == 0) {
                    cashbackPageViewModel.hasMore = false;
                }
                // Writes the requested page into the answer so observers of data know which page
                // it holds; if reading "object" throws, this is skipped but data still gets the
                // answer.
                response.put("page", page);
            }
            catch (JSONException ex) {
                ex.printStackTrace();
            }
            cashbackPageViewModel.data.l(response);
        }
    }
}
