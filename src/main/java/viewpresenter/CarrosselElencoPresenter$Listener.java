package viewpresenter;

/**
 * Callback of the squad carousel (app.motion.easing.CarrosselView): told the position it moved to.
 */
public interface CarrosselElencoPresenter$Listener {
    void onSportChanged(int position);
}
