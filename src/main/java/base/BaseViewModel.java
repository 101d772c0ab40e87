package base;

import androidx.lifecycle.ViewModel;

/**
 * Common supertype of the screens' view models, so that ViewModelProvider can create and keep them
 * for the activity the tabs share.
 */
public abstract class BaseViewModel extends ViewModel {
}
