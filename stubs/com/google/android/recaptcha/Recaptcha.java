/*
 * Stands in for the reCAPTCHA client library (com.google.android.recaptcha), which is not served here and is a
 * Google service: getTasksClient hands back, at once, a client bound to the site key; that client issues its
 * tokens locally (RecaptchaTasksClient), with no network.
 */
package com.google.android.recaptcha;

import android.app.Application;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class Recaptcha {
    private Recaptcha() {
    }

    public static Task<RecaptchaTasksClient> getTasksClient(Application application, String siteKey) {
        return Tasks.forResult(new RecaptchaTasksClient(siteKey));
    }
}
