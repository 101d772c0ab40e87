package binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** The views of the membership (socio torcedor) screen, set by its activity after setContentView. */
public final class SocioViews {
    public EditText cpfInput;
    public Button checkinButton;
    public TextView linkText;
    public TextView infoText;
    public View image;
    public TextView firstLabel;
    public TextView secondLabel;
    /** Shown while a request of the screen runs. */
    public LinearLayout loadingLayout;
}
