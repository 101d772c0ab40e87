/*
 * Delivers the outcome of loading the saved user to an AccountViewModel, and reportErrors decides
 * how much of it the screen sees. With reportErrors set, failures post ErrorMessage code 1 and
 * text replies post a SuccessMessage. Without it, both are dropped and a loaded user is tagged
 * with idMsg 101 instead. The two constructors differ only in kind and the default for
 * reportErrors, and both kinds behave the same in every callback.
 */
package account;

import feedback.ErrorMessage;
import feedback.SuccessMessage;

import models.user.UserModel;

import repository.user.UserRepository$AsyncResponse;

public final class UserSessionResponse implements UserRepository$AsyncResponse {
    public final int kind;
    public final AccountViewModel viewModel;
    /**
     * When false, failures and messages are dropped and loaded users are tagged.
     */
    public final boolean reportErrors;

    public UserSessionResponse(AccountViewModel viewModel, boolean reportErrors) {
        kind = 0;
        this.viewModel = viewModel;
        this.reportErrors = reportErrors;
    }

    /**
     * Always reports errors; loadUser uses the other constructor.
     */
    public UserSessionResponse(AccountViewModel viewModel) {
        kind = 1;
        this.viewModel = viewModel;
        reportErrors = true;
    }

    private final void ignoreError(int code, String message) {}

    private final void ignoreStatus(int code, String message) {}

    @Override
    public final void onFailure(String message) {
        switch (kind) {
            case 0:
                if (this.reportErrors) {
                    ErrorMessage error = new ErrorMessage();
                    error.code = 1;
                    error.message = message;
                    viewModel.errors.l(error);
                }
                return;
            default:
                if (this.reportErrors) {
                    ErrorMessage error = new ErrorMessage();
                    error.code = 1;
                    error.message = message;
                    viewModel.errors.l(error);
                }
                return;
        }
    }

    @Override
    public final void onServerError(int code, String message) {
        int kind = this.kind;
    }

    @Override
    public final void onUserLoaded(UserModel model) {
        switch (kind) {
            case 0:
                if (!reportErrors) {
                    // If setIdMsg throws, for example because model is null, a fresh UserModel
                    // tagged 400 is posted instead, so with reportErrors false the posted user is
                    // never null.
                    try {
                        model.setIdMsg(101);
                    } catch (Exception e1) {
                        model = new UserModel();
                        model.setIdMsg(400);
                    }
                }
                viewModel.user.l(model);
                return;
            default:
                if (!reportErrors) {
                    try {
                        model.setIdMsg(101);
                    } catch (Exception e1) {
                        model = new UserModel();
                        model.setIdMsg(400);
                    }
                }
                viewModel.user.l(model);
                return;
        }
    }

    @Override
    public final void onMessage(String message) {
        switch (kind) {
            case 0:
                if (reportErrors) {
                    SuccessMessage success = new SuccessMessage();
                    success.message = message;
                    viewModel.messages.l(success);
                }
                return;
            default:
                if (reportErrors) {
                    SuccessMessage success = new SuccessMessage();
                    success.message = message;
                    viewModel.messages.l(success);
                }
                return;
        }
    }
}
