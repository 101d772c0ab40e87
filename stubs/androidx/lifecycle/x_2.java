// Stands in for androidx.lifecycle.LiveData under its shrunk name x_2, with the shrunk members the code
// calls (e = getValue, f = observe, j = removeObservers, k = setValue); the real LiveData does the work.
package androidx.lifecycle;

public class x_2<T> extends MutableLiveData<T> {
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
