package app.auth;

import org.json.JSONObject;

import models.user.UserModel;

import utils.async.AsyncCall;

/**
 * Checks the reply to a user update: when the Status was accepted, the fields that were sent
 * (as typed; empty ones were not sent) are copied onto the session's user before the session
 * handles the reply.
 */
public final class RegisterCallback implements AsyncCall.ValidateCallback {
    public final UserSession session;
    public final String name;
    public final String email;
    public final String phone;
    public final String genre;
    public final String birth;

    public RegisterCallback(UserSession session, String name, String email, String phone, String genre, String birth) {
        this.session = session;
        this.name = name;
        this.email = email;
        this.phone = phone;
        this.genre = genre;
        this.birth = birth;
    }

    @Override
    public boolean validate(JSONObject response, boolean accepted) {
        UserModel user = session.user;
        if (accepted && user != null) {
            if (!name.isEmpty()) {
                user.setNome(name);
            }
            if (!email.isEmpty()) {
                user.setEmail(email);
            }
            if (!phone.isEmpty()) {
                user.setCelular(phone);
            }
            if (!genre.isEmpty()) {
                user.setSexo(genre);
            }
            if (!birth.isEmpty()) {
                user.setDn(birth);
            }
        }
        return accepted;
    }
}
