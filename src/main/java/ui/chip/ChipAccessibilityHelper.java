/*
 * Exposes a chip to accessibility services as up to two virtual views, its body and its close
 * icon. The base helper asks for the visible ids and then fills a node for each. The close-icon
 * node gets a spoken label, touch bounds and a click action, while the body node gets an empty
 * label and empty bounds.
 */
package ui.chip;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;

import accessibility.NodeAction;
import accessibility.NodeInfo;

import java.util.ArrayList;

import widget.VirtualViewHelper;

public final class ChipAccessibilityHelper extends VirtualViewHelper {
    public final Chip chip;

    /**
     * chip is the one inspected for icons and text, and host is passed to the base helper.
     */
    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    // virtual view 0 is the chip body, 1 its close icon
    @Override // widget.VirtualViewHelper
    public final void getVisibleVirtualViews(ArrayList virtualViewIds) {
        // Id 0 is always listed. Id 1 is added only when the chip has a close icon, the drawable
        // exists with closeIconVisible set, and a close-icon click listener is set.
        boolean showCloseIcon = false;
        virtualViewIds.add(0);
        Rect rect = (Rect) ChipMembers.field(null, "EMPTY_BOUNDS");
        Chip chip = this.chip;
        if ((Boolean) ChipMembers.call(chip, "hasCloseIcon")) {
            ChipDrawable drawable = (ChipDrawable) chip.getChipDrawable();
            if ((drawable != null && drawable.isCloseIconVisible()) && ChipMembers.field(chip, "onCloseIconClickListener") != null) {
                showCloseIcon = true;
            }
            if (showCloseIcon) {
                virtualViewIds.add(1);
            }
        }
    }

    @Override // widget.VirtualViewHelper
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfo node) {
        AccessibilityNodeInfo info = node.info;
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            // An explicit close-icon description takes precedence over the generated label.
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            if (closeIconContentDescription != null) {
                info.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                Context context = chip.getContext();
                if (TextUtils.isEmpty(text)) {
                    text = "";
                }
                // Formats a string resource with the chip text, null or empty text becoming "",
                // and trims the result, so spaces left around an empty text are removed.
                info.setContentDescription(context.getString(2132017675, text).trim());
            }
            // Uses the close icon's touch area as the node bounds, so the node covers the area
            // that accepts taps on the icon.
            info.setBoundsInParent((Rect) ChipMembers.call(this.chip, "getCloseIconTouchBoundsInt"));
            node.addAction(NodeAction.ACTION_CLICK);
            // The enabled state mirrors the chip, so a disabled chip reports a disabled close
            // icon.
            info.setEnabled(this.chip.isEnabled());
        } else {
            // Id 0 and any other id get an empty label and the shared empty bounds.
            info.setContentDescription("");
            info.setBoundsInParent((Rect) ChipMembers.field(null, "EMPTY_BOUNDS"));
        }
    }
}
