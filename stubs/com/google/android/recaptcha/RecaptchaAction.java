/*
 * Stands in for the reCAPTCHA action (com.google.android.recaptcha), which is not served here: the name of the user
 * action a token is issued for, the predefined LOGIN and SIGNUP or a custom one.
 */
package com.google.android.recaptcha;

public final class RecaptchaAction {
    public static final RecaptchaAction LOGIN = new RecaptchaAction("login");
    public static final RecaptchaAction SIGNUP = new RecaptchaAction("signup");

    private final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public static RecaptchaAction custom(String action) {
        return new RecaptchaAction(action);
    }

    public String getAction() {
        return action;
    }
}
