// Stands in for androidx.lifecycle.ViewModel under its shrunk name O_2; the real ViewModel does the work.
package androidx.lifecycle;

public abstract class O_2 extends ViewModel {
}
