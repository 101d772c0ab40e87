// Stands in for androidx.lifecycle.LiveData under its shrunk name x_2, with the shrunk members the code
// calls (e = getValue, f = observe, j = removeObservers, k = setValue) and the hand-over of a posted value (a value
// f not yet set, taken under the lock a_3; k marks none); the real LiveData does the work.
package androidx.lifecycle;

public class x_2<T> extends MutableLiveData<T> {
    public static final Object k = new Object();
    public final Object a_3 = new Object();
    public volatile Object f = k;

    public x_2() {
    }

    public x_2(T value) {
        super(value);
    }

    public T e() {
        return getValue();
    }

    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public void j(LifecycleOwner owner) {
        removeObservers(owner);
    }

    public void k(T value) {
        setValue(value);
    }
}
