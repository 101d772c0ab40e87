/*
 * Holds public, mutable references to one screen's views and has no logic of its own: every field
 * starts null, and outside code assigns and reads them directly. Several fields share a type, so
 * callers must pick the right one by name. The second group holds the same kinds of views as the
 * first, under the lineup screen's own names.
 */
package app.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ActivityViews {

    /**
     * Nothing checks that a field was assigned, so reading one too early yields null.
     */
    public View fieldLayout;
    public View headerView;
    public LinearLayout linearLayout;
    public RadioGroup radioGroup;
    public View footerView;
    public Button primaryButton;
    public Button secondaryButton;
    public TextView titleText;
    public TextView subtitleText;
    public View dividerView;
    public ImageView mainImage;
    public ImageView iconImage;
    public View playerSelectorLayout;
    public RecyclerView recyclerView;
    public TextView infoText;
    public TextView detailText;

    // The lineup screen's views under the names EscalarTimeActivity gives them.
    public View statusBarLayout;
    public View campoLayout;
    public RadioGroup esquemaGroup;
    public View formacaoContainer;
    public Button salvarButton;
    public Button limparButton;
    public TextView tituloHeader;
    public TextView pontosHeader;
    public LinearLayout timeLayout;
    public View bannerTecnico;
    public ImageView bannerTecnicoInfo;
    public ImageView bannerTecnicoImg;
    public View seletorBackground;
    public RecyclerView jogadoresLista;
    public TextView voltar;
    public TextView modoButton;

}
