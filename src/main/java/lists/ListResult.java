package lists;

import java.util.List;

/**
 * A loaded list: its items, in order.
 */
public final class ListResult {
    public List items;
}
