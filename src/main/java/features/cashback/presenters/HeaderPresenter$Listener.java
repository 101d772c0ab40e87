/*
 * Callbacks for a header's menu button and back button.
 */
package features.cashback.presenters;

public interface HeaderPresenter$Listener {
        void onMenuClick();

        void onBackClick();
    }
