/*
 * Holds the state of the account screens and turns their actions into requests through the shared
 * UserSession in repository. Those actions are login, registration, password recovery, profile
 * load and update, user lookup and photo upload. Most actions first store a response object in the
 * session's responseCallback. They then build an ApiRequest on the session's activity, and replies
 * reach the user, errors and messages streams through that object. Each such action overwrites the
 * handler stored by the one before it. loadUser instead hands a UserSessionResponse straight to
 * loadSavedUser, and updateProfile passes its changes to registerUser. The user stream is created
 * lazily by getUser, so it must be requested before any reply can post a user.
 */
package account;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;

import androidx.lifecycle.y_2;

import auth.AccountManager;

import base.BaseViewModel;

import br.talvoria.flamengo.MainActivity;

import com.microsoft.identity.client.IMultipleAccountPublicClientApplication;

import app.auth.UserSession;

import data.ResponseHandler;

import logging.Logger2;

import feedback.ErrorMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;
import java.util.Hashtable;

import logging.Logger;

import models.user.UserModel;

import gb.ApiRequest;

import org.json.JSONException;
import org.json.JSONObject;

import app.photo.ApiConfig;
import app.photo.ImageLoader2;

public final class AccountViewModel extends BaseViewModel {
    /**
     * Must be set through setSession or setUserSession before any request-making method runs,
     * since they all read its activity, callback slot or user.
     */
    public UserSession repository;
    /**
     * Null until getUser creates it, so clearUser and every response class that posts a user need
     * getUser to have run first.
     */
    public y_2 user;
    /**
     * Receives ErrorMessage objects from local validation and from the response classes, and null
     * from clearErrors.
     */
    public final y_2 errors = new y_2();
    /**
     * Receives SuccessMessage objects from the response classes, and null from clearMessages.
     */
    public final y_2 messages = new y_2();

    // The names the screens call these streams and actions by.
    public final UserSession getSession() { return repository; }
    public final void setSession(UserSession session) { repository = session; }
    /**
     * Goes through getUser, so calling it also creates the user stream.
     */
    public final y_2 getResultLiveData() { return getUser(); }
    public final y_2 getErrorLiveData() { return errors; }
    public final y_2 getErrorData() { return errors; }
    /**
     * Returns the messages stream, the same object as getSuccessLiveData.
     */
    public final y_2 getErrorCodeLiveData() { return messages; }
    public final y_2 getSuccessLiveData() { return messages; }
    public final y_2 getMessageData() { return messages; }
    public final y_2 getMessageLiveData() { return messages; }
    public final UserSession getUserSession() { return repository; }
    public final void setUserSession(UserSession session) { repository = session; }
    /**
     * Forwards to loadUser, so reportErrors is passed to loadSavedUser and also decides whether
     * the UserSessionResponse posts failures and messages.
     */
    public final void loadSession(boolean reportErrors) { loadUser(reportErrors); }
    public final void resetError() { clearErrors(); }
    public final void resetSuccess() { clearMessages(); }
    public final void resetResult() { clearUser(); }
    /**
     * Returns the errors stream, where login validation failures land.
     */
    public final y_2 getLoginResult() { return errors; }
    public final void loadProfile() { fetchProfile(); }
    public final void clearErrorState() { clearErrors(); }
    public final void clearMessageState() { clearMessages(); }
    public final void clearUserState() { clearUser(); }

    /**
     * user starts out null, so getUser must have been called before this.
     */
    public final void clearUser() {
        user.l(null);
    }

    public final void clearErrors() {
        errors.l(null);
    }

    public final void clearMessages() {
        messages.l(null);
    }

    /**
     * email must be non-null. recaptchaToken must also be non-null, because Hashtable rejects null
     * values with a NullPointerException. An empty or badly formed email posts ErrorMessage code 1
     * and sends nothing. Otherwise the body is the JSON object of email and token, sent with
     * operation code 5.
     */
    public final void recoverPassword(String email, String recaptchaToken) {
        boolean empty = email.isEmpty();
        y_2 errors = this.errors;
        if (empty) {
            errors.l(new ErrorMessage(1, "Coloque seu e-mail aqui"));
        } else if (!ImageLoader2.isValidEmail(email)) {
            errors.l(new ErrorMessage(1, "Coloque um e-mail valido aqui"));
        } else {
            UserSession source = repository;
            // With kind 1, failures post code 0, a loaded user is dropped and replies become
            // success messages.
            source.responseCallback = new AccountActionResponse(this, 1);
            Hashtable hashtable = new Hashtable<>();
            hashtable.put("email", email);
            hashtable.put("g_recaptcha_token_android", recaptchaToken);
            Activity activity = (Activity) source.activity;
            ApiRequest request = new ApiRequest(activity);
            request.jsonBody = new JSONObject(hashtable).toString();
            request.operationCode = 5;
            request.operationCallback = source;
            request.sendPostRequest("autenticacao/recuperaremail");
        }
    }

    public final void loadUser(boolean reportErrors) {
        // Sets no responseCallback; the UserSessionResponse goes straight to loadSavedUser.
        repository.loadSavedUser(reportErrors, new UserSessionResponse(this, reportErrors));
    }

    /**
     * The path stays getPerfil unless AccountManager has no accounts and the repository holds a user
     * with a non-empty email. A missing stored token is sent as an empty bearer.
     */
    public final void fetchProfile() {
        UserSession source = repository;
        // With kind 2, failures post code 0 and a loaded user is posted unchanged.
        source.responseCallback = new ProfileResponse(this, 2);
        IMultipleAccountPublicClientApplication application = AccountManager.application;
        // getValue is cast to Collection, so the accounts stream must hold a non-null collection
        // at this point.
        boolean hasMsalAccount = !((Collection) AccountManager.accounts.getValue()).isEmpty();
        String path = "getPerfil";
        if (!hasMsalAccount) {
            UserModel current = source.user;
            if (current != null && current.getEmail() != null && !source.user.getEmail().isEmpty()) {
                path = "autenticacao/get/usuario";
            }
        }
        JSONObject object = new JSONObject();
        try {
            // Both paths send the same body, a JSON object holding only the stored bearer token.
            object.put("bearer", MainActivity.prefs.getString("prts:token_sso:11FsERC$*sdaQ!2", ""));
        } catch (JSONException e1) {
            // A JSONException is rethrown unchecked, whereas login and register only print it.
            throw new RuntimeException(e1);
        }
        Activity activity = (Activity) source.activity;
        ApiRequest request = new ApiRequest(activity);
        request.validateCallback = new ResponseHandler(source, 1);
        request.jsonBody = object.toString();
        request.operationCode = 0;
        request.operationCallback = source;
        request.sendPostRequest(path);
    }

    /**
     * Creates the stream on the first call and returns the same one afterwards, so observers and
     * response classes share it.
     */
    public final y_2 getUser() {
        if (user == null) {
            user = new y_2();
        }
        return user;
    }

    /**
     * key is kept in the session's cachedCpf before a GET to usuario under the /autenticacao/
     * base. The request uses operation code 12 and a ResponseHandler of kind 12 as its validator.
     */
    public final void requestUser(String key) {
        UserSession source = repository;
        source.responseCallback = new AccountActionResponse(this, 2);
        source.cachedCpf = key;
        Activity activity = (Activity) source.activity;
        ApiRequest request = new ApiRequest(activity);
        // The header is the stored type, a space, then the stored token; when neither is stored it
        // is a single space.
        String authorization = MainActivity.prefs.getString("prts:type:11FsERC$*sdaQ!2", "") + " "
                + MainActivity.prefs.getString("prts:token_sso:11FsERC$*sdaQ!2", "");
        request.headers.put("Authorization", authorization);
        String endpoint = MainActivity.prefs.getString("prts:endpointst:11EjsdhdsJUU#$#*(SDF4", "");
        // Without a member program address of its own, the app's API server answers.
        request.baseUrl = androidx.privacysandbox.ads.adservices.java.internal.a_2.j(endpoint.equals("")
                ? ApiConfig.apiUrl.replaceFirst("/$", "") : endpoint,
                "/autenticacao/");
        request.validateCallback = new ResponseHandler(source, 12);
        request.operationCode = 12;
        request.operationCallback = source;
        request.sendGetRequest("usuario");
    }

    /**
     * login and password must be non-null. An empty login posts ErrorMessage code 1 and an empty
     * password posts code 2. They are checked in that order, so only the first problem is
     * reported, and neither case sends anything.
     */
    public final void login(String login, String password, String recaptchaToken) {
        boolean empty = login.isEmpty();
        y_2 errors = this.errors;
        if (empty) {
            errors.l(new ErrorMessage(1, "Coloque seu e-mail, CPF ou matr\u00edcola aqui"));
        } else if (password.isEmpty()) {
            errors.l(new ErrorMessage(2, "Coloque sua senha"));
        } else {
            UserSession source = repository;
            source.responseCallback = new LoginResponse(this, 0);
            // The temporary-login flag is saved with commit, which writes synchronously, before
            // the request goes out.
            SharedPreferences.Editor editor = ((Activity) source.activity).getSharedPreferences("prts_temporary", Context.MODE_PRIVATE).edit();
            editor.putBoolean("prts_temporarylogin_data", true);
            editor.commit();
            JSONObject object = new JSONObject();
            try {
                object.put("email", login);
                object.put("password", password);
                object.put("g_recaptcha_token_android", recaptchaToken);
                object.put("os", "2");
                object.put("osv", Build.VERSION.SDK_INT);
                object.put("dev", ImageLoader2.deviceName());
                object.put("apv", "4.53.0");
            } catch (JSONException e1) {
                // A JSONException is only printed, so the request still goes out with whatever
                // fields were put before it.
                e1.printStackTrace();
            }
            Activity activity = (Activity) source.activity;
            ApiRequest request = new ApiRequest(activity);
            request.jsonBody = object.toString();
            // Operation code 3. With kind 0, LoginResponse forwards server errors with their own
            // code and tags a loaded user with idMsg 2.
            request.operationCode = 3;
            request.operationCallback = source;
            request.sendPostRequest("autenticacao/login");
        }
    }

    public final void register(String name, String email, String password, boolean accepted, String cpf,
            String recaptchaToken) {
        // Without acceptance this posts ErrorMessage code 4 with an empty message and sends
        // nothing; no other field is validated here. name must be non-null because its isEmpty
        // call is unguarded. email, cpf and password may be null, and a null one is left out of
        // the body.
        if (!accepted) {
            errors.l(new ErrorMessage(4, ""));
        } else {
            UserSession source = repository;
            source.responseCallback = new ProfileResponse(this, 1);
            // The session's user is replaced with one built from name and email before the server
            // answers.
            source.user = new UserModel(name, email);
            SharedPreferences.Editor editor = ((Activity) source.activity).getSharedPreferences("prts_temporary", Context.MODE_PRIVATE).edit();
            editor.putBoolean("prts_temporarylogin_data", true);
            editor.commit();
            JSONObject object = new JSONObject();
            try {
                if (!name.isEmpty()) {
                    object.put("name", name);
                }
                if (email != null && !email.isEmpty()) {
                    object.put("email", email);
                }
                if (cpf != null && !cpf.isEmpty()) {
                    object.put("cpf", cpf);
                }
                if (password != null && !password.isEmpty()) {
                    object.put("password", password);
                }
                object.put("g_recaptcha_token_android", recaptchaToken);
                object.put("os", "2");
                object.put("osv", Build.VERSION.SDK_INT);
                object.put("dev", ImageLoader2.deviceName());
                object.put("apv", "4.53.0");
            } catch (JSONException e1) {
                e1.printStackTrace();
            }
            Activity activity = (Activity) source.activity;
            ApiRequest request = new ApiRequest(activity);
            request.jsonBody = object.toString();
            // No operationCode or operationCallback is set here; success and failure go to
            // ResponseHandler kinds 3 and 4 instead.
            request.successCallback = new ResponseHandler(source, 3);
            request.failureCallback = new ResponseHandler(source, 4);
            request.sendPostRequest("autenticacao/cadastro");
        }
    }

    public final void uploadPhoto(Uri uri) {
        UserSession source = repository;
        // With kind 0, failures post code 0 and a loaded user is posted unchanged.
        source.responseCallback = new AccountActionResponse(this, 0);
        String path = String.valueOf(uri);
        if (path.startsWith("file:")) {
            // A file: URI becomes a plain decoded path, e.g. file:/sdcard/a%20b.jpg turns into
            // /sdcard/a b.jpg; any other scheme is used as the path string unchanged.
            path = Uri.decode(path.replace("file:", ""));
        }
        Logger2.log("path: " + path);
        File file = new File(path);
        // The field name sent is this original file name, even when a resized temporary.jpg is
        // uploaded instead.
        String name = file.getName();
        Object[] messages = new Object[1];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so the size is learned without loading the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int outWidth = options.outWidth;
        int outHeight = options.outHeight;
        messages[0] = androidx.privacysandbox.ads.adservices.java.internal.a_2.i("Original width: ", outWidth,
                outHeight, " Original height: ");
        Logger.INSTANCE.getClass();
        Logger2.debug(messages);
        try {
            // images wider than 500 px are scaled down and recompressed to a cached JPEG
            if (outWidth > 500) {
                // Integer division: a 3,500,000-byte file is 3417 KB and 3 MB and is logged as 3
                // MB, while anything under 1 MB is logged in KB.
                long kilobytes = file.length() / 1024L;
                long megabytes = kilobytes / 1024L;
                StringBuilder builder = new StringBuilder("@File size ");
                StringBuilder sizeBuilder;
                if (megabytes == 0L) {
                    sizeBuilder = new StringBuilder();
                    sizeBuilder.append(kilobytes);
                    sizeBuilder.append(" KB");
                } else {
                    sizeBuilder = new StringBuilder();
                    sizeBuilder.append(megabytes);
                    sizeBuilder.append(" MB");
                }
                Logger2.debug(builder.append(sizeBuilder.toString()).toString());
                int width;
                // Leaves width at exactly 500 for any larger outWidth.
                for (width = outWidth; width > 500; width--) {}
                Object[] sizeMessages = new Object[1];
                double originalHeight = outHeight;
                // Keeps the aspect ratio: for 800x600, width/outWidth*100 is 62.5, and the 37.5
                // percent cut takes 225 off 600, giving a height of 375.
                int height = (int) (originalHeight
                        - Math.abs((double) width / outWidth * 100.0 - 100.0) * originalHeight / 100.0);
                sizeMessages[0] = "New width: " + width + "\nNew height: " + height;
                Logger.INSTANCE.getClass();
                Logger2.debug(sizeMessages);
                Bitmap scaled = Bitmap.createScaledBitmap(BitmapFactory.decodeFile(file.getPath()), width, height, true);
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Always JPEG at quality 70, whatever the source format.
                scaled.compress(Bitmap.CompressFormat.JPEG, 70, stream);
                byte[] bytes = stream.toByteArray();
                // Every resize writes to the same temporary.jpg in the cache directory, and
                // FileOutputStream replaces what was there.
                file = new File(((Activity) source.activity).getCacheDir() + "/" + File.separator + "temporary.jpg");
                file.createNewFile();
                if (!file.exists()) {
                    file.mkdir();
                }
                OutputStream fileStream = new FileOutputStream(file);
                try {
                    fileStream.write(bytes);
                } finally {
                    fileStream.close();
                }
                stream.close();
                // Same KB/MB split as before, applied to the compressed byte count.
                long newKilobytes = bytes.length / 1024;
                long newMegabytes = newKilobytes / 1024L;
                StringBuilder newBuilder = new StringBuilder().append("New file size ");
                StringBuilder newSizeBuilder;
                if (newMegabytes == 0L) {
                    newSizeBuilder = new StringBuilder();
                    newSizeBuilder.append(newKilobytes);
                    newSizeBuilder.append(" KB");
                } else {
                    newSizeBuilder = new StringBuilder();
                    newSizeBuilder.append(newMegabytes);
                    newSizeBuilder.append(" MB");
                }
                Logger2.debug(newBuilder.append(newSizeBuilder.toString()).toString());
            }
            Object[] pathMessages = {file.getPath()};
            Logger.INSTANCE.getClass();
            Logger2.debug(pathMessages);
        } catch (IOException e1) {
            e1.printStackTrace();
            return;
        }
        Activity activity = (Activity) source.activity;
        ApiRequest request = new ApiRequest(activity);
        request.fileFieldName = name;
        request.file = file;
        // Operation code 2; file is the original or the resized copy, whichever the branch above
        // left.
        request.operationCode = 2;
        request.operationCallback = source;
        request.sendPostRequest("uploadFotoUser");
    }

    /**
     * model's getters and source.user must all be non-null, since they are read without a guard.
     * Only fields that are non-empty in model and differ from the session's user are copied onto
     * that user. Those fields are also collected in hashtable, which is passed to registerUser.
     */
    public final void updateProfile(UserModel model) {
        UserSession source = repository;
        source.responseCallback = new ProfileResponse(this, 0);
        Hashtable hashtable = new Hashtable<>();
        if (source.user != null) {
            source.refreshUser();
        }
        if (!model.getEmail().isEmpty() && !model.getEmail().equals(source.user.getEmail())) {
            hashtable.put("email", model.getEmail());
            source.user.setEmail(model.getEmail());
        }
        if (!model.getNome().isEmpty() && !model.getNome().equals(source.user.getNome())) {
            hashtable.put("nome", model.getNome());
            source.user.setNome(model.getNome());
        }
        if (!model.getCpf().isEmpty() && !model.getCpf().equals(source.user.getCpf())) {
            hashtable.put("cpf", model.getCpf());
            source.user.setCpf(model.getCpf());
        }
        if (!model.getCelular().isEmpty() && !model.getCelular().equals(source.user.getCelular())) {
            hashtable.put("celular", model.getCelular());
            source.user.setCelular(model.getCelular());
        }
        if (!model.getDn().isEmpty() && !model.getDn().equals(source.user.getDn())) {
            // converts dd/MM/yyyy into yyyy-MM-dd, anything else is sent empty
            String[] parts = model.getDn().split("/");
            int length = parts.length;
            int valid = 0;
            String empty = "";
            String isoDate;
            if (length == 3 && parts[0].length() == 2 && parts[1].length() == 2 && parts[2].length() == 4) {
                isoDate = parts[2] + "-" + parts[1] + "-" + parts[0];
                valid = 1;
            } else {
                isoDate = "";
            }
            hashtable.put("dn", valid != 0 ? isoDate : empty);
            source.user.setDn(model.getDn());
        }
        if (!model.getSexo().isEmpty() && !model.getSexo().equals(source.user.getSexo())) {
            hashtable.put("sexo", model.getSexo());
            source.user.setSexo(model.getSexo());
        }
        if (model.getSocioTorcedor() != source.user.getSocioTorcedor()) {
            hashtable.put("socioTorcedor", model.getSocioTorcedor());
            source.user.setSocioTorcedor(model.getSocioTorcedor());
        }
        // socioTorcedor goes into the body on every call, whether it changed or not.
        hashtable.put("socioTorcedor", model.getSocioTorcedor());
        // socioBeneficio and socioStatus are only updated on the local user and are never put into
        // hashtable.
        if (model.getSocioBeneficio() != source.user.getSocioBeneficio()) {
            source.user.setSocioBeneficio(model.getSocioBeneficio());
        }
        if (!model.getSocioStatus().isEmpty() && !model.getSocioStatus().equals(source.user.getSocioStatus())) {
            source.user.setSocioStatus(model.getSocioStatus());
        }
        source.registerUser(hashtable, Boolean.FALSE);
    }
}
