/*
 * Keeps side menu state in three y_2 fields: the item list, which starts as an empty ArrayList,
 * and the selected item and error, which start as null. Each is paired with a second field that
 * refers to the same object. The static findItemsById walks the nested SideMenuItem tree
 * depth-first and builds the chain of ids leading to one item.
 */
package app.sidemenu.viewmodel;

import androidx.lifecycle.y_2;
import androidx.lifecycle.ViewModel;

import core.SharedState;

import features.side_menu.data.SideMenuItem;

import input.keyevent.PermissionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import logging.Logger2;

import network.json.EmptyJsonCallback;

public final class SideMenuViewModel extends ViewModel {
    public final y_2 _menuItems = new y_2(new ArrayList());
    public final y_2 menuItems = _menuItems;

    public final y_2 _selectedItem = new y_2(null);
    public final y_2 selectedItem = _selectedItem;

    public final y_2 _error = new y_2(null);
    public final y_2 error = _error;

    public EmptyJsonCallback coordinator;

    // Returns the ids leading from this level down to the matching item, or null when nothing matches.
    public static List findItemsById(List list, int targetId, int targetDepth, int depth) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            SideMenuItem sideMenuItem = (SideMenuItem) it.next();
            Integer id = sideMenuItem.getId();
            // An item matches only when its id equals targetId and the current depth equals
            // targetDepth; every other item has its children searched at depth + 1.
            if (id == null || id.intValue() != targetId || targetDepth != depth) {
                List childPath = findItemsById(sideMenuItem.getItems(), targetId, targetDepth, depth + 1);
                if (childPath != null) {
                    Integer parentId = sideMenuItem.getId();
                    // A parent whose id is null adds nothing, even when its subtree matched, and
                    // the search moves on to the next sibling.
                    if (parentId != null) {
                        int intValue = parentId.intValue();
                        SharedState.logger.tag("DSP");
                        Logger2.formatInstructionResult();
                        // Each parent puts its own id in front of the child's path. Called with
                        // depth 0, a target at depth 2 under ids 1 and 5 gives [1, 5, 9].
                        return CollectionsKt.plus(PermissionUtils.listOf(intValue), childPath);
                    }
                }
                continue;
            }
            Integer type = sideMenuItem.getType();
            if (type == null || type.intValue() != 3) {
                Integer otherType = sideMenuItem.getType();
                if (otherType == null || otherType.intValue() != 4) {
                    // The empty list is not null, so each parent still adds its id: a match under
                    // 1 and 5 whose type is neither 3 nor 4 gives [1, 5].
                    return EmptyList.INSTANCE;
                }
            }
            SharedState.logger.tag("DSP");
            sideMenuItem.getId();
            Logger2.formatInstructionResult();
            return PermissionUtils.listOf(sideMenuItem.getId());
        }
        // No item at this level or below matched.
        return null;
    }
}
