/*
 * Adapts a side-menu fragment to PushData by reading and resetting its fields directly. The push
 * type maps to initialPosition and the push id to initialOffset, and each callback resets one of
 * them to -1.
 */
package features.side_menu.ui.fragments;

public final class SideMenuIndexHolder implements SideMenuCompatFragment.PushData {

    public final SideMenuCompatFragment fragment;

    public SideMenuIndexHolder(SideMenuCompatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final int getPushType() {
        return fragment.initialPosition;
    }

    @Override
    public final void onPushReceived() {
        // After this runs, getPushId returns -1 until the fragment sets initialOffset again.
        fragment.initialOffset = -1;
    }

    @Override
    public final int getPushId() {
        return fragment.initialOffset;
    }

    @Override
    public final void onPushCleared() {
        fragment.initialPosition = -1;
    }
}
