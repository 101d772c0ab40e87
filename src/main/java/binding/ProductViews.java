package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/** The views of a store product's screen (ItemLojaActivity), set after setContentView. */
public final class ProductViews {
    public ImageView productImage;
    public TextView nameText;
    public TextView infoText;
    public TextView tagText;
    public TextView extraText;
    public View priceRow;
    public TextView priceText;
    public View stRow;
    public TextView stText;
    public View couponRow;
    public TextView descriptionText;
    public Button buyButton;
    public Button link;
    public View couponSection;
    public TextView couponText;
    public TextView expirationText;
    public TextView stHiddenText;
    public TextView stdHiddenText;
    public View stdRow;
    public TextView stdText;
    /** Views the screen's callbacks reach: coupon code, download button and the coin balance. */
    public Object codeText;
    public Object downloadButton;
    public Object coinsText;
    public Object coinsLabelText;
}
