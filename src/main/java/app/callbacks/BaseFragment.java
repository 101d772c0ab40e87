/*
 * An empty final subclass of androidx.fragment.app.c0_2 that adds nothing.
 */
package app.callbacks;

public final class BaseFragment extends androidx.fragment.app.c0_2 {
}
