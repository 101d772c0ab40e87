/*
 * Keeps a list of per-component animation specs behind the Animations interface, and the same list
 * can be grown like a builder. The vector constructor puts one VectorComponentSpec per vector
 * component into the list, built from the same two floats each time. After that, get(i) hands back
 * the spec for component i. The other constructors start with an empty list, which add and
 * addSpread then fill with single items or with the contents of arrays, collections, iterables and
 * iterators.
 */
package app.compose;

import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.FloatAnimationSpec;

import app.animation.AnimationVectorData;
import app.animation.VectorComponentSpec;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public final class AnimationList implements Animations {
    public final ArrayList values;

    /**
     * The int sets only the starting capacity; the list itself starts empty.
     */
    public AnimationList(int i) {
        this.values = new ArrayList(i);
    }

    /**
     * Both branches build the same empty list, so neither argument changes the result.
     */
    public AnimationList(int i, boolean z) {
        switch (i) {
            case 1:
                this.values = new ArrayList();
                break;
            default:
                this.values = new ArrayList();
                break;
        }
    }

    public AnimationList(float f, float f2, AnimationVectorData vector) {
        // Indices run from 0 up to but not including vector.size(), so a vector of size 3 yields
        // specs for components 0, 1 and 2, and size 0 yields an empty list.
        IntRange range = kotlin.ranges.RangesKt.until(0, vector.size());
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(range, 10));
        IntIterator it = range.iterator();
        while (it.hasNext()) {
            int index = it.nextInt();
            arrayList.add(new VectorComponentSpec(f, f2, vector.get(index)));
        }
        this.values = arrayList;
    }

    public final void add(Object obj) {
        this.values.add(obj);
    }

    /**
     * Null is ignored and an empty array adds nothing. Collection is tested before Iterable, so
     * collections take the single addAll path, and any type that is none of the four throws
     * UnsupportedOperationException.
     */
    public final void addSpread(Object obj) {
        ArrayList arrayList;
        if (obj == null) {
            return;
        }
        boolean z = obj instanceof Object[];
        arrayList = this.values;
        if (z) {
            Object[] objArr = (Object[]) obj;
            if (objArr.length <= 0) {
                return;
            }
            arrayList.ensureCapacity(arrayList.size() + objArr.length);
            Collections.addAll(arrayList, objArr);
            return;
        }
        if (obj instanceof Collection) {
            arrayList.addAll((Collection) obj);
            return;
        }
        if (!(obj instanceof Iterable)) {
            // The Iterator branch drains the iterator, so the caller's iterator is exhausted
            // afterwards.
            if (!(obj instanceof Iterator)) {
                throw new UnsupportedOperationException("Don't know how to spread " + obj.getClass());
            }
            Iterator it = (Iterator) obj;
            while (it.hasNext()) {
                arrayList.add(it.next());
            }
            return;
        }
        for (Object obj2 : (Iterable) obj) {
            arrayList.add(obj2);
        }
    }

    @Override
    public final FloatAnimationSpec get(int i) {
        return (VectorComponentSpec) this.values.get(i);
    }
}
