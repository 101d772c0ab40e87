/*
 * Maps the session's replies to a login attempt onto an AccountViewModel's streams. login creates
 * it with kind 0, the only kind that forwards server errors and tags the loaded user. Failures and
 * server errors become ErrorMessage objects on errors. Loaded users go to the user stream. Text
 * replies become SuccessMessage objects on messages.
 */
package account;

import feedback.ErrorMessage;
import feedback.SuccessMessage;

import models.user.UserModel;

import repository.user.UserRepository$AsyncResponse;

public final class LoginResponse implements UserRepository$AsyncResponse {
    /**
     * Selects the branch in every callback; login passes 0.
     */
    public final int kind;
    public final AccountViewModel viewModel;

    public LoginResponse(AccountViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    private final void ignoreMessage(String message) {}

    private final void ignoreStatus(int code, String message) {}

    private final void ignoreResult(int code, String message) {}

    @Override
    public final void onFailure(String message) {
        switch (kind) {
            case 0:
                {
                    ErrorMessage error = new ErrorMessage();
                    error.code = 0;
                    error.message = message;
                    this.viewModel.errors.l(error);
                    return;
                }
            case 1:
                break;
            default:
                {
                    ErrorMessage error = new ErrorMessage();
                    error.message = message;
                    this.viewModel.errors.l(error);
                    break;
                }
        }
    }

    @Override
    public final void onServerError(int code, String message) {
        switch (this.kind) {
            case 0:
                {
                    ErrorMessage error = new ErrorMessage();
                    error.code = code;
                    error.message = message;
                    this.viewModel.errors.l(error);
                    return;
                }
            default:
                return;
        }
    }

    @Override
    public final void onUserLoaded(UserModel model) {
        switch (kind) {
            case 0:
                model.setIdMsg(2);
                viewModel.user.l(model);
                return;
            case 1:
                viewModel.user.l(model);
                return;
            default:
                viewModel.user.l(model);
                return;
        }
    }

    @Override
    public final void onMessage(String message) {
        switch (this.kind) {
            case 0:
                {
                    SuccessMessage success = new SuccessMessage();
                    success.message = message;
                    viewModel.messages.l(success);
                    return;
                }
            case 1:
                {
                    SuccessMessage success = new SuccessMessage();
                    success.message = message;
                    viewModel.messages.l(success);
                    return;
                }
            default:
                {
                    SuccessMessage success = new SuccessMessage();
                    success.message = message;
                    viewModel.messages.l(success);
                    return;
                }
        }
    }
}
