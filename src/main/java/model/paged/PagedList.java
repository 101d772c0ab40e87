/*
 * Pairs a page index with its item list, both fixed after construction; the list is stored as
 * given.
 */
package model.paged;

import java.util.ArrayList;
import java.util.List;

public final class PagedList {

    public final int index;
    public final List items;

    public PagedList(int index, ArrayList items) {
        this.index = index;
        this.items = items;
    }
}
