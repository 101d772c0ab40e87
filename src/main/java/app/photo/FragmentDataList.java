/*
 * Wraps a single FragmentData as the only element of a new mutable list.
 */
package app.photo;

import data.FragmentData;

import java.util.ArrayList;

public final class FragmentDataList {

    public final ArrayList items;

    public FragmentDataList(FragmentData fragmentData) {
        ArrayList arrayList = new ArrayList();
        arrayList.add(fragmentData);
        this.items = arrayList;
    }
}
