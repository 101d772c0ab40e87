/*
 * One-method callback a button presenter uses to report a click.
 */
package features.cashback.presenters;

public interface ButtonPresenter$Listener {
        void onClick();
    }
