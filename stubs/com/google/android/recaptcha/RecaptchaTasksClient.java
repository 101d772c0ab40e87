/*
 * Stands in for the reCAPTCHA tasks client (com.google.android.recaptcha), which is not served here: executeTask
 * issues a token for the action locally, made of the site key, the action and a fresh random nonce, with no network.
 */
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class RecaptchaTasksClient {
    private final String siteKey;

    RecaptchaTasksClient(String siteKey) {
        this.siteKey = siteKey;
    }

    public Task<String> executeTask(RecaptchaAction action) {
        return Tasks.forResult(siteKey + "." + action.getAction() + "." + UUID.randomUUID());
    }
}
