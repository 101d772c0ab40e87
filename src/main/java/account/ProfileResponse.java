/*
 * Maps session replies for profile work onto an AccountViewModel's streams; updateProfile uses
 * kind 0, register kind 1 and fetchProfile kind 2. Every kind turns a failure into ErrorMessage
 * code 0. Loaded users go to the user stream, and kind 1 tags them with idMsg 1 first. Text
 * replies become SuccessMessage objects. onServerError posts nothing.
 */
package account;

import feedback.ErrorMessage;
import feedback.SuccessMessage;

import models.user.UserModel;

import repository.user.UserRepository$AsyncResponse;

public final class ProfileResponse implements UserRepository$AsyncResponse {
    /**
     * 0 for updateProfile, 1 for register and 2 for fetchProfile.
     */
    public final int kind;
    public final AccountViewModel viewModel;

    public ProfileResponse(AccountViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    private final void ignoreError(int code, String message) {}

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
                {
                    ErrorMessage error = new ErrorMessage();
                    error.code = 0;
                    error.message = message;
                    this.viewModel.errors.l(error);
                    return;
                }
            default:
                {
                    ErrorMessage error = new ErrorMessage();
                    error.code = 0;
                    error.message = message;
                    this.viewModel.errors.l(error);
                    return;
                }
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
                viewModel.user.l(model);
                return;
            case 1:
                model.setIdMsg(1);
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
