// Stands in for androidx.lifecycle.MutableLiveData under its shrunk name y_2: l = postValue, and the
// LiveData members of x_2; the real MutableLiveData does the work.
package androidx.lifecycle;

public class y_2<T> extends x_2<T> {
    public y_2() {
    }

    public y_2(T value) {
        super(value);
    }

    public void l(T value) {
        postValue(value);
    }
}
