/*
 * Builds a view that lists an athlete's titles. onCreateView inflates the container layout and
 * stores its LinearLayout in layout.b. It then appends one inflated card per TituloData, each with
 * an optional image loaded through ImageLoader2 and optional info text. The athlete comes from the
 * one-argument constructor or the public field and is read only when the view is created, so it
 * must be set before then.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.photo.ImageLoader2;

import com.google.crypto.tink.g_2;

import data.AtletaData;
import data.TituloData;

public class AthleteTitlesFragment extends Fragment {

    public AtletaData athlete;
    public g_2 layout;

    /**
     * Leaves athlete null; onCreateView then shows the bare layout with no cards.
     */
    public AthleteTitlesFragment() {
    }

    public AthleteTitlesFragment(AtletaData athlete) {
        this.athlete = athlete;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = inflater.inflate(2131558574, container, false);

        layout = new g_2();
        layout.b = (LinearLayout) view.findViewById(2131362297);
        // Copied to a local, so the null checks and the loop all use one reference even if the
        // field is reassigned meanwhile.
        AtletaData athlete = this.athlete;
        // A null athlete or a null or empty titles list yields the bare layout with no cards.
        if (athlete != null && athlete.getTitulos() != null && athlete.getTitulos().size() > 0) {
            for (TituloData tituloData : athlete.getTitulos()) {
                // Each card is inflated against the container for its layout params but with
                // attachToRoot false, so it is attached only by the explicit addView below, once
                // per title in list order.
                View cardView = LayoutInflater.from(getActivity()).inflate(2131558520, (LinearLayout) layout.b, false);
                ImageView imageView = (ImageView) cardView.findViewById(2131362857);
                TextView textView = (TextView) cardView.findViewById(2131362858);

                // getImg and getInfo must not return null, since isEmpty is called on them
                // directly; an empty string just leaves that part of the card as inflated.
                if (!tituloData.getImg().isEmpty())
                    ImageLoader2.loadImage(getActivity(), tituloData.getImg(), imageView);

                if (!tituloData.getInfo().isEmpty())
                    textView.setText(tituloData.getInfo());

                ((LinearLayout) layout.b).addView(cardView);
            }
        }

        return view;
    }
}
