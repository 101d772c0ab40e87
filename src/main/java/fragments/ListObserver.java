package fragments;

import android.view.View;
import android.widget.Button;

import androidx.lifecycle.Observer;
import androidx.media3.extractor.text.SharedCallbackDispatch;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.feed.MixedListAdapter;

/**
 * The research group list's observer. Kind 0 takes the groups: they fill the list (a tap opens the
 * group), the loader goes away and the empty view shows for none. Any other kind takes the button's
 * label; an empty or null label hides the button.
 */
public final class ListObserver implements Observer {
    public final int kind;
    public final ListFragment fragment;

    public ListObserver(ListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        com.google.crypto.tink.g_2 views = fragment.getViews();
        if (views == null) {
            return;
        }
        switch (kind) {
            case 0:
                List groups = obj == null ? new ArrayList() : (List) obj;
                ((View) views.a).setVisibility(View.GONE);
                ((View) views.b).setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
                RecyclerView list = (RecyclerView) views.d;
                list.setLayoutManager(new LinearLayoutManager(fragment.requireContext()));
                list.setAdapter(new MixedListAdapter(groups, new SharedCallbackDispatch(fragment, 14)));
                return;
            default:
                String label = (String) obj;
                Button button = (Button) views.c;
                button.setVisibility(label == null || label.isEmpty() ? View.GONE : View.VISIBLE);
                button.setText(label);
        }
    }
}
