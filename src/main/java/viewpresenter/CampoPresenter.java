package viewpresenter;

/**
 * The line-up field (drawn by app.motion.easing.CampoView); holds the types it works with.
 */
public final class CampoPresenter {

    /** One formation: where each of its eleven slots sits on the field. */
    public interface CampoInterface {
        /** The slot's place as fractions of the field's width and height, or null for no such slot. */
        androidx.dynamicanimation.animation.e getCurve(int slot);
    }

    /** Told which slot of the field was tapped. */
    public interface OnClickListener {
        void onItemClick(int position);
    }
}
