/*
 * User callback with separate methods for a loaded UserModel, a plain message, a failure message,
 * and a server error code with its text.
 */
package repository.user;

import models.user.UserModel;

public interface UserRepository$AsyncResponse {
        void onUserLoaded(UserModel userResult);
        void onMessage(String message);
        void onFailure(String message);
        void onServerError(int errCode, String msg);
    }
