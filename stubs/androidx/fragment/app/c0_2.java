// Stands in for androidx.fragment.app.FragmentFactory under its shrunk name c0_2; the real FragmentFactory
// does the work.
package androidx.fragment.app;

public class c0_2 extends FragmentFactory {
}
