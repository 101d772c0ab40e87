/*
 * Keeps the signed-in user of an Android app: it builds registration and authentication POST
 * requests, holds a UserModel in memory, and stores it as Gson JSON in a PreferencesStore under
 * one of two keys. The prts_temporarylogin_data flag in the prts_temporary SharedPreferences picks
 * the key: true selects the user key and false the usertemporary key, and reads and writes use the
 * same mapping. Replies arrive in onSuccess and onError, which branch on the operation code, merge
 * or replace the in-memory user, and report to the listener through onUserLoaded, onMessage,
 * onFailure or onServerError. processUser is the common exit for many success paths; it can record
 * the user's id and fill an empty token, then saves the model. Case 12 of onSuccess ends by
 * calling authenticate, so a profile lookup is followed by an auth request whose reply comes back
 * as code 11.
 */
package app.auth;

import app.player.JsonCallback;

import gb.ApiRequest;
import core.SharedState;
import data.ResponseHandler;
import app.util.AppHelper;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import br.talvoria.flamengo.MainActivity;

import com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore;
import com.google.gson.Gson;

import app.photo.ImageLoader2;

import java.util.Arrays;
import java.util.Hashtable;

import models.user.UserModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import repository.user.UserRepository$AsyncResponse;

/**
 * Requests built here set operationCallback to this instance, so their replies return through
 * onSuccess and onError, keyed by operationCode. registerUser uses 1 and
 * authenticate uses 11. Every handler reports through responseCallback, so it must be set before a
 * reply arrives.
 */
public final class UserSession extends JsonCallback {

    /**
     * Listener used by every reply handler. authenticate and loadSavedUser replace it,
     * registerUser does not, so a registration reply goes to whatever listener was set most
     * recently.
     */
    public UserRepository$AsyncResponse responseCallback;
    /**
     * In-memory copy of the user, filled from storage by the constructor through refreshUser;
     * several handlers reload or replace it before passing it on, and it is null when the stored
     * JSON is empty.
     */
    public UserModel user;
    /**
     * Read only by case 12 of onSuccess. While empty, the user's own CPF is passed through e.Q and
     * sent; once non-empty, its value replaces the user's CPF before authenticate is called.
     */
    public String cachedCpf = "";
    /**
     * Only the constructor assigns this, and always to true, so case 7 of onSuccess always
     * reports "1".
     */
    public final boolean enabled;

    /**
     * refreshUser runs last because it reads through activity and store, which are assigned just
     * before it.
     */
    public UserSession(Activity activity, PreferencesStore store) {
        enabled = true;
        this.activity = activity;
        this.store = store;
        refreshUser();
    }

    /**
     * Maps the known Portuguese form keys in fields onto the server's field names, adds the stored
     * bearer, and posts the body; the reply comes back through code 1. Keys missing from fields
     * are left out of the body. temporary is unboxed, so it must not be null.
     */
    public final void registerUser(Hashtable fields, Boolean temporary) {
        JSONObject body = new JSONObject();
        // These locals stay empty when their key is missing and go to RegisterCallback below; cpf
        // and senha go only into the body.
        String name = "";
        String email = "";
        String phone = "";
        String genre = "";
        String birth = "";

        try {
            if (fields.containsKey("nome")) {
                name = String.valueOf(fields.get("nome"));
                body.put("name", name);
            }
            if (fields.containsKey("email")) {
                email = String.valueOf(fields.get("email"));
                body.put("email", email);
            }
            if (fields.containsKey("celular")) {
                phone = String.valueOf(fields.get("celular"));
                // Only the phone passes through e.Q before it goes into the body; phone itself
                // keeps the raw form value for RegisterCallback.
                body.put("phone", com.twitter.sdk.android.core.e.Q(phone));
            }
            if (fields.containsKey("cpf")) {
                body.put("cpf", String.valueOf(fields.get("cpf")));
            }
            if (fields.containsKey("senha")) {
                body.put("senha", String.valueOf(fields.get("senha")));
            }
            if (fields.containsKey("sexo")) {
                // The value is upper-cased and only its first letter counts: "masculino" gives 2,
                // "f" gives 3, and anything else, an empty string included, gives 0. genre is sent
                // whenever sexo is present, even as 0, and the local keeps the upper-cased text.
                genre = String.valueOf(fields.get("sexo")).toUpperCase();
                int genderCode = 0;
                if (genre.length() > 0) {
                    if (genre.startsWith("M")) {
                        genderCode = 2;
                    } else if (genre.startsWith("F")) {
                        genderCode = 3;
                    }
                }
                body.put("genre", genderCode);
            }
            if (fields.containsKey("dn")) {
                birth = String.valueOf(fields.get("dn"));
                // An empty dn adds no borndate. Otherwise every hyphen in the formatDate result
                // becomes a slash, so a formatted 2000-01-02 would be sent as 2000/01/02.
                if (birth.length() > 0) {
                    body.put("borndate", ImageLoader2.formatDate(birth).replaceAll("-", "/"));
                }
            }
            // Read from MainActivity.prefs under the same key that cases 3 and 4 of onSuccess
            // write when a login reply arrives.
            body.put("bearer", MainActivity.prefs.A("prts:token_sso:11FsERC$*sdaQ!2", ""));
        } catch (JSONException e) {
            // A JSONException only stops the remaining puts; the request below is still sent with
            // whatever fields were added.
            ImageLoader2.logError(e);
        }

        Activity act = (Activity) activity;
        ApiRequest request = new ApiRequest(act);
        if (temporary) {
            Activity acts = (Activity) activity;
            request = new ApiRequest(acts);
        }
        request.jsonBody = body.toString();
        // RegisterCallback gets the raw form values, which differ from the body: the phone has not
        // passed through e.Q and the gender is still text.
        request.validateCallback = new RegisterCallback(this, name, email, phone, genre, birth);
        // Code 1 selects case 1 in both onSuccess and onError.
        request.operationCode = 1;
        request.operationCallback = this;
        request.sendPostRequest("autenticacao/post/usuario");
    }

    /**
     * Sets callback as the listener before any request work, so the code 11 reply and later
     * replies go to it. cpf is compared with equals, so it must not be null; an empty value or the
     * text "null" leaves cpf out. socioTorcedor is sent, as the number 1, only when socio is 1.
     */
    public final void authenticate(String id, String cpf, String nome, String email, int socio, UserRepository$AsyncResponse callback) {
        this.responseCallback = callback;
        JSONObject payload = new JSONObject();
        try {
            // AUTH_KEY is taken from an app string resource, so it needs an Activity that can
            // resolve resources.
            payload.put("AUTH_KEY", ((Activity) activity).getString(2132017216));
            payload.put("idpessoa", id);
            if (!cpf.equals("") && !cpf.equals("null") ) {
                payload.put("cpf", cpf);
            }
            payload.put("nome", nome);
            payload.put("email", email);
            if (socio == 1) {
                payload.put("socioTorcedor", socio);
            }
            Activity activity = (Activity) this.activity;
            ApiRequest request = new ApiRequest(activity);
            // 406 is accepted along with 200. Case 11 of onSuccess checks Status and
            // reports anything other than 200 through onFailure.
            request.acceptedStatusCodes = Arrays.asList(406, 200);
            request.jsonBody = payload.toString();
            request.validateCallback = new ResponseHandler(this, 0);
            request.operationCode = 11;
            request.operationCallback = this;
            request.sendPostRequest("auth");
        } catch (JSONException e) {
            // A JSONException here stops before the request is sent, so the listener gets no call
            // at all.
            e.printStackTrace();
        }
    }

    /**
     * With saveUser true, a null model is swapped for the in-memory user, its id goes to
     * AppHelper.pendingMessage and to MainActivity.prefs as text, and an empty token is filled
     * from the stored token. In that branch the model and its token must be non-null. With false,
     * the model is saved and returned untouched.
     */
    public final UserModel processUser(UserModel model, boolean saveUser) {
        if (saveUser) {
            if (model == null) {
                model = user;
            }
            AppHelper.pendingMessage = model.getId();
            MainActivity.prefs.F("prts_id_user", String.valueOf(model.getId()));
            if (model.getToken().equals("")) {
                model.setToken(MainActivity.prefs.A("prts:token:11FsERC$*sdaQ!2", ""));
            }
        }
        // Runs on both branches, so every caller of processUser also rewrites the stored copy.
        saveUser(model);
        return model;
    }

    /**
     * With fromLogin true, a user counts as found when store.z returns true for the user key, and
     * finding none reports onUserLoaded(null). With fromLogin false, either key counts if z is
     * true and its value is non-empty; finding none sends a fixed onMessage.
     */
    public final void loadSavedUser(boolean fromLogin, UserRepository$AsyncResponse callback) {
        this.responseCallback = callback;

        boolean found = false;
        if (fromLogin) {
            if (((PreferencesStore) store).z("prts:user:11FsERsC$*sdaQ!2")) {
                found = true;
            }
        } else if (((PreferencesStore) store).z("prts:user:11FsERsC$*sdaQ!2") && !((PreferencesStore) store).A("prts:user:11FsERsC$*sdaQ!2", "").equals("")) {
            found = true;
        } else if (((PreferencesStore) store).z("prts:usertemporary:11FsERsC$*sdaQ!2") && !((PreferencesStore) store).A("prts:usertemporary:11FsERsC$*sdaQ!2", "").equals("")) {
            found = true;
        }

        if (found) {
            SharedPreferences prefs = ((Activity) activity).getSharedPreferences("prts_temporary", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            // The key read here comes from the flag, not from whichever check above succeeded, so
            // a match on the usertemporary key can still read the user key.
            String storedUser = prefs.getBoolean("prts_temporarylogin_data", false)
                    ? ((PreferencesStore) store).A("prts:user:11FsERsC$*sdaQ!2", "")
                    : ((PreferencesStore) store).A("prts:usertemporary:11FsERsC$*sdaQ!2", "");
            user = (UserModel) gson.fromJson(storedUser, UserModel.class);
            // processUser with true publishes the id, fills an empty token and saves before the
            // listener receives the user.
            this.responseCallback.onUserLoaded(processUser(user, true));
        } else if (fromLogin) {
            this.responseCallback.onUserLoaded(null);
        } else {
            this.responseCallback.onMessage("Sem Usuario Salvo");
        }
    }

    /**
     * The saved user, read from MainActivity.prefs with the same key mapping as refreshUser; null
     * when none is saved.
     */
    public static UserModel getUser() {
        // Reads through MainActivity.instance and MainActivity.prefs, not the instance fields, so
        // it works without a UserSession but needs both of those set.
        SharedPreferences prefs = MainActivity.instance.getSharedPreferences("prts_temporary", Context.MODE_PRIVATE);
        String storedUser = prefs.getBoolean("prts_temporarylogin_data", false)
                ? MainActivity.prefs.A("prts:user:11FsERsC$*sdaQ!2", "")
                : MainActivity.prefs.A("prts:usertemporary:11FsERsC$*sdaQ!2", "");
        // Gson returns null for an empty stored string, which is how the null result in the doc
        // comment comes about.
        return new Gson().fromJson(storedUser, UserModel.class);
    }

    /**
     * Same as getUser; each call reads and parses storage again, so two calls return different
     * objects.
     */
    public static UserModel current() {
        return getUser();
    }

    /** True when the saved user signed in with e-mail and password (it carries a senha). */
    public static boolean hasPassword() {
        UserModel saved = getUser();
        // The null checks short-circuit, so a missing user or a null senha gives false and never
        // throws.
        return saved != null && saved.getSenha() != null && !saved.getSenha().isEmpty();
    }

    /**
     * Overwrites user with the stored copy the flag selects, discarding any in-memory change that
     * has not been through saveUser.
     */
    public final void refreshUser() {
        SharedPreferences prefs = ((Activity) activity).getSharedPreferences("prts_temporary", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String storedUser = prefs.getBoolean("prts_temporarylogin_data", false)
                ? ((PreferencesStore) store).A("prts:user:11FsERsC$*sdaQ!2", "")
                : ((PreferencesStore) store).A("prts:usertemporary:11FsERsC$*sdaQ!2", "");
        UserModel parsed;
        try {
            parsed = (UserModel) gson.fromJson(storedUser, UserModel.class);
        } catch (Exception e) {
            parsed = (UserModel) gson.fromJson(prefs.getBoolean("prts_temporarylogin_data", false)
                    ? ((PreferencesStore) store).A("prts:user:11FsERsC$*sdaQ!2", "")
                    : ((PreferencesStore) store).A("prts:usertemporary:11FsERsC$*sdaQ!2", ""), UserModel.class);
        }
        user = parsed;
    }

    /**
     * Calls store.G on both keys, then store.F with the model's JSON on the key the flag selects.
     * Gson writes a null model as the text null, which reads back as null.
     */
    public final void saveUser(UserModel model) {
        Gson gson = new Gson();
        ((PreferencesStore) store).G("prts:user:11FsERsC$*sdaQ!2");
        ((PreferencesStore) store).G("prts:usertemporary:11FsERsC$*sdaQ!2");
        SharedPreferences prefs = ((Activity) activity).getSharedPreferences("prts_temporary", Context.MODE_PRIVATE);
        if (prefs.getBoolean("prts_temporarylogin_data", false)) {
            ((PreferencesStore) store).F("prts:user:11FsERsC$*sdaQ!2", gson.toJson(model));
        } else {
            ((PreferencesStore) store).F("prts:usertemporary:11FsERsC$*sdaQ!2", gson.toJson(model));
        }
    }

    // Handles successful responses, keyed by the request's operation code.
    @Override
    public final void onSuccess(int op, int status, JSONObject response) {
        // Holds the error text taken from a reply in cases 3, 4 and 12.
        String message = "";
        switch (op) {
            // Merges a profile from Object into the stored user after reloading it. std, moedas,
            // socioTorcedor and notifications are copied as they come, CPF, birth date, sex, name
            // and phone only when non-empty, and img when non-null. So an empty name from the
            // server keeps the local name, while a missing coin value still overwrites. No Object,
            // or an Object that parses to null, reports nothing.
            case 0:
                if (response.has("Object")) {
                    try {
                        UserModel remote = (UserModel) new Gson().fromJson(response.getString("Object"), UserModel.class);
                        if (remote != null) {
                            refreshUser();
                            if (user == null) {
                                user = new UserModel();
                            }
                            // Each unconditional copy has its own try, so an exception in one
                            // getter or setter does not stop the others.
                            try {
                                user.setStd(remote.getStd());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                user.setMoedas(remote.getMoedas());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (remote.getCpf() != null && !remote.getCpf().equals("")) {
                                user.setCpf(remote.getCpf());
                            }
                            if (remote.getDn() != null && !remote.getDn().equals("")) {
                                user.setDn(remote.getDn());
                            }
                            if (remote.getSexo() != null && !remote.getSexo().equals("")) {
                                user.setSexo(remote.getSexo());
                            }
                            if (remote.getNome() != null && !remote.getNome().equals("")) {
                                user.setNome(remote.getNome());
                            }
                            if (remote.getCelular() != null && !remote.getCelular().equals("")) {
                                user.setCelular(remote.getCelular());
                            }
                            if (remote.getImg() != null) {
                                user.setImg(remote.getImg());
                            }
                            try {
                                user.setSocioTorcedor(remote.getSocioTorcedor());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                user.setNotifications(remote.getNotifications());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // false saves the merged user without touching the id or token.
                            this.responseCallback.onUserLoaded(processUser(user, false));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                try {
                    // On 200 the listener receives onUserLoaded with idMsg 100 and then onMessage
                    // with a resource string, in that order.
                    if (response.getInt("Status") == 200) {
                        UserModel userModel = processUser(user, false);
                        userModel.setIdMsg(100);
                        this.responseCallback.onUserLoaded(userModel);
                        this.responseCallback.onMessage(((Activity) activity).getString(2132018001));
                    } else if (response.has("msg")) {
                        this.responseCallback.onFailure(response.getString("msg"));
                    } else {
                        this.responseCallback.onFailure(((Activity) activity).getResources().getString(2132017727));
                    }
                } catch (JSONException e) {
                    // A missing Status throws here and is reported like a failure without msg.
                    e.printStackTrace();
                    this.responseCallback.onFailure(((Activity) activity).getResources().getString(2132017727));
                }
                break;
            // Changes only the image URL and saves; a reply without img reports nothing, and user
            // must not be null here.
            case 2:
                if (response.has("img")) {
                    try {
                        user.setImg(response.getString("img"));
                        this.responseCallback.onUserLoaded(processUser(user, false));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Replaces user completely with the parsed Object, storing its bearer and token under
            // the keys registerUser and processUser read, then saves with processUser true. A
            // missing Object throws, and the catch sends error.message when present, otherwise it
            // calls a_2.r with a resource id and the listener.
            case 3:
                try {
                    UserModel remote = (UserModel) new Gson().fromJson(response.getString("Object"), UserModel.class);
                    MainActivity.prefs.F("prts:token_sso:11FsERC$*sdaQ!2", remote.getBearer());
                    MainActivity.prefs.F("prts:token:11FsERC$*sdaQ!2", remote.getToken());
                    user = remote;
                    this.responseCallback.onUserLoaded(processUser(remote, true));
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (response.has("error")) {
                        try {
                            message = response.getJSONObject("error").getString("message");
                            this.responseCallback.onMessage(message);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            androidx.privacysandbox.ads.adservices.java.internal.a_2.r((Activity) activity, 2132017383, responseCallback);
                        }
                    } else {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.r((Activity) activity, 2132017383, responseCallback);
                    }
                }
                break;
            case 4:
                try {
                    // Accepts the payload under Object or object; when neither exists getString
                    // throws and the outer catch calls SharedState.releaseLogger before a_2.r.
                    String payload = response.has("Object") ? response.getString("Object") : response.getString("object");
                    // A non-empty payload is handled like case 3, storing the token before the
                    // bearer; an empty one reports error.message or a resource string through
                    // onMessage.
                    if (!payload.isEmpty()) {
                        UserModel remote = (UserModel) new Gson().fromJson(payload, UserModel.class);
                        MainActivity.prefs.F("prts:token:11FsERC$*sdaQ!2", remote.getToken());
                        MainActivity.prefs.F("prts:token_sso:11FsERC$*sdaQ!2", remote.getBearer());
                        user = remote;
                        this.responseCallback.onUserLoaded(processUser(remote, true));
                    } else if (response.has("error")) {
                        try {
                            message = response.getJSONObject("error").getString("message");
                            this.responseCallback.onMessage(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            this.responseCallback.onMessage(((Activity) activity).getResources().getString(2132017383));
                        }
                    } else {
                        this.responseCallback.onMessage(((Activity) activity).getResources().getString(2132017383));
                    }
                } catch (JSONException e) {
                    SharedState.releaseLogger();
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.r((Activity) activity, 2132017383, responseCallback);
                }
                break;
            // A successful reply is still reported through onFailure: msg first, then message,
            // then a resource string.
            case 5:
                if (response.has("msg")) {
                    try {
                        this.responseCallback.onFailure(response.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        this.responseCallback.onFailure(((Activity) activity).getResources().getString(2132017662));
                    }
                } else if (response.has("message")) {
                    try {
                        this.responseCallback.onFailure(response.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        this.responseCallback.onFailure(((Activity) activity).getResources().getString(2132017662));
                    }
                } else {
                    this.responseCallback.onFailure(((Activity) activity).getResources().getString(2132017662));
                }
                break;
            case 7:
                if (enabled) {
                    this.responseCallback.onFailure("1");
                } else {
                    this.responseCallback.onFailure("2");
                }
                break;
            case 8:
                this.responseCallback.onFailure("Senha atualizada");
                // falls through to the balance update
            case 10:
                // Reloads user, replaces only the coin balance with Object.moedas and saves. A
                // stored user is required, because user is dereferenced straight after
                // refreshUser. For code 8 the listener gets onFailure first and then onUserLoaded.
                try {
                    if (response != null && response.has("Object")) {
                        refreshUser();
                        UserModel remote = user;
                        remote.setMoedas(response.getJSONObject("Object").getInt("moedas"));
                        this.responseCallback.onUserLoaded(processUser(remote, false));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            // Reply to authenticate. On Status 200 the in-memory user, which case 12 set just
            // before calling authenticate, is saved and delivered. Otherwise message beats msg:
            // optString gives "" when message is absent, so {"Status":406,"msg":"x"} reports "x".
            // A missing Status throws and reports the resource string.
            case 11:
                try {
                    if (response.getInt("Status") == 200) {
                        this.responseCallback.onUserLoaded(processUser(user, false));
                    } else if (response.has("msg") || response.has("message")) {
                        message = response.optString("message");
                        if (message.equals("")) {
                            message = response.getString("msg");
                        }
                        this.responseCallback.onFailure(message);
                    } else {
                        this.responseCallback.onFailure(((Activity) activity).getResources().getString(2132017731));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    this.responseCallback.onFailure(((Activity) activity).getResources().getString(2132017731));
                }
                break;
            case 12:
                try {
                    // res must exist; otherwise the catch below reports error.message or calls
                    // a_2.r.
                    JSONObject result = response.getJSONObject("res");
                    // A non-empty res updates the user's identity, membership type and status,
                    // contract flag and the ticket-card and last-payment arrays, which are kept as
                    // JSON text. The user is then sent on to authenticate with the same listener.
                    if (!result.toString().equals("") && !result.toString().equals("{}")) {
                        refreshUser();
                        UserModel current = user;
                        if (current == null) {
                            // If user is still null here, storage is parsed again; a user that
                            // stays null falls past the next if to ImageLoader2.reset and a
                            // resource message.
                            String storedUser = ((Activity) activity).getSharedPreferences("prts_temporary", Context.MODE_PRIVATE)
                                    .getBoolean("prts_temporarylogin_data", false)
                                    ? ((PreferencesStore) store).A("prts:user:11FsERsC$*sdaQ!2", "")
                                    : ((PreferencesStore) store).A("prts:usertemporary:11FsERsC$*sdaQ!2", "");
                            current = (UserModel) new Gson().fromJson(storedUser, UserModel.class);
                            user = current;
                        }
                        if (current != null) {
                            // idpessoa, nome, email, tipo, status, contratoAtivo, cartoesIngresso
                            // and ultimoPagamento must all be present, or getString, getBoolean or
                            // getJSONArray throws into the outer catch after some setters have
                            // already run.
                            current.setId(result.getString("idpessoa"));
                            current.setToken(MainActivity.prefs.A("prts:token:11FsERC$*sdaQ!2", ""));
                            // The CPF is copied only when it is neither empty nor the text "null";
                            // otherwise the stored one is kept.
                            if (!result.getString("cpf").equals("") && !result.getString("cpf").equals("null")) {
                                current.setCpf(result.getString("cpf"));
                            }
                            current.setNome(result.getString("nome"));
                            current.setEmail(result.getString("email"));
                            current.setTipo(result.getString("tipo"));
                            current.setSocioStatus(result.getString("status"));
                            current.setContratoAtivo(result.getBoolean("contratoAtivo"));
                            JSONArray tickets = result.getJSONArray("cartoesIngresso");
                            JSONArray lastPayments = result.getJSONArray("ultimoPagamento");
                            current.setCartoesIngresso(tickets.toString());
                            current.setUltimoPagamento(lastPayments.toString());
                            String normalizedCpf;
                            // Example: cachedCpf "" and stored CPF "123" send e.Q("123") unless
                            // that result is "" or "null"; cachedCpf "999" sends "999" whatever
                            // the stored CPF is.
                            if (cachedCpf.equals("") && !current.getCpf().equals("")) {
                                normalizedCpf = com.twitter.sdk.android.core.e.Q(current.getCpf());
                            } else {
                                normalizedCpf = "";
                            }
                            String cpf = normalizedCpf.equals("") || normalizedCpf.equals("null") ? cachedCpf : normalizedCpf;
                            // An active contract becomes socio 1, so authenticate adds
                            // socioTorcedor only for users whose contratoAtivo is true.
                            int contratoAtivo = current.isContratoAtivo() ? 1 : 0;
                            current.setCpf(cpf);
                            user = current;
                            authenticate(current.getId(), cpf, current.getNome(), current.getEmail(), contratoAtivo, this.responseCallback);
                            // This break leaves the switch, so a found user skips the reset and
                            // message below.
                            break;
                        }
                        ImageLoader2.reset((Activity) activity);
                        this.responseCallback.onMessage(((Activity) activity).getResources().getString(2132017378));
                        break;
                    }
                    // Reached when res is empty: error.message is preferred, then a resource
                    // string.
                    if (response.has("error")) {
                        try {
                            message = response.getJSONObject("error").getString("message");
                            this.responseCallback.onMessage(message);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            this.responseCallback.onMessage(((Activity) activity).getResources().getString(2132017383));
                        }
                    } else {
                        this.responseCallback.onMessage(((Activity) activity).getResources().getString(2132017383));
                    }
                } catch (JSONException e) {
                    // Any missing field inside res, or no res at all, ends here.
                    e.printStackTrace();
                    if (response.has("error")) {
                        try {
                            message = response.getJSONObject("error").getString("message");
                            this.responseCallback.onMessage(message);
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            androidx.privacysandbox.ads.adservices.java.internal.a_2.r((Activity) activity, 2132017383, responseCallback);
                        }
                    } else {
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.r((Activity) activity, 2132017383, responseCallback);
                    }
                }
                break;
            // An error key means failure text from error.message or a resource string; no error
            // key means success, shown as a blank UserModel with idMsg 200.
            case 13:
                if (response.has("error")) {
                    try {
                        if (response.getJSONObject("error").has("message")) {
                            this.responseCallback.onMessage(response.getJSONObject("error").getString("message"));
                        } else {
                            this.responseCallback.onMessage(((Activity) activity).getResources().getString(2132017383));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.r((Activity) activity, 2132017383, responseCallback);
                    }
                } else {
                    UserModel userModel = new UserModel();
                    userModel.setIdMsg(200);
                    this.responseCallback.onUserLoaded(userModel);
                }
                break;
            // Stores url and token from Object under two separate MainActivity.prefs keys and
            // reports a blank UserModel with idMsg 200.
            case 14: {
                UserModel userModel = new UserModel();
                userModel.setIdMsg(200);
                if (response.has("Object")) {
                    try {
                        // url is written before token is read, so a reply with url but no token
                        // still writes the url before the catch runs.
                        MainActivity.prefs.F("prts:endpointst:11EjsdhdsJUU#$#*(SDF4", response.getJSONObject("Object").getString("url"));
                        MainActivity.prefs.F("prts:sttoken:11EjsdhdsJUU#$#*(SDF4", response.getJSONObject("Object").getString("token"));
                        this.responseCallback.onUserLoaded(userModel);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // After a failed parse, success is still reported when
                        // MainActivity.prefs.z returns true for both keys; otherwise msg or a_2.r.
                        if (MainActivity.prefs.z("prts:sttoken:11EjsdhdsJUU#$#*(SDF4") && MainActivity.prefs.z("prts:endpointst:11EjsdhdsJUU#$#*(SDF4")) {
                            this.responseCallback.onUserLoaded(userModel);
                        } else if (response.has("msg")) {
                            try {
                                this.responseCallback.onMessage(response.getString("msg"));
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                                androidx.privacysandbox.ads.adservices.java.internal.a_2.r((Activity) activity, 2132017383, responseCallback);
                            }
                        } else {
                            androidx.privacysandbox.ads.adservices.java.internal.a_2.r((Activity) activity, 2132017383, responseCallback);
                        }
                    }
                } else if (MainActivity.prefs.z("prts:sttoken:11EjsdhdsJUU#$#*(SDF4") && MainActivity.prefs.z("prts:endpointst:11EjsdhdsJUU#$#*(SDF4")) {
                    this.responseCallback.onUserLoaded(userModel);
                } else if (response.has("msg")) {
                    try {
                        this.responseCallback.onMessage(response.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.r((Activity) activity, 2132017383, responseCallback);
                    }
                } else {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.r((Activity) activity, 2132017383, responseCallback);
                }
                break;
            }
            // Codes 6 and 9, and any code not listed, are ignored, so the listener gets no call.
            default:
                break;
        }
    }

    // Handles failed responses, keyed by the request's operation code.
    @Override
    public final void onError(int op, int status, JSONObject response) {
        // response is dereferenced in every case, so it must not be null for the codes handled
        // here.
        switch (op) {
            case 0:
                // Without msg, a failed lookup falls back to the in-memory user as if it had
                // succeeded, or to a fixed message when user is null.
                if (!response.has("msg")) {
                    if (user != null) {
                        this.responseCallback.onUserLoaded(user);
                    } else {
                        this.responseCallback.onMessage("Erro ao buscar usuario");
                    }
                } else {
                    try {
                        this.responseCallback.onFailure(response.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
            // Shared by registration and authentication. message is tried first; when it is
            // missing, getString throws and the catch sets it to "". If message is present but
            // empty and msg is missing, onFailure receives an empty string.
            case 11:
                if (response.has("msg") || response.has("message")) {
                    String message;
                    try {
                        message = response.getString("message");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        message = "";
                    }
                    if (message.equals("")) {
                        try {
                            message = response.getString("msg");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    this.responseCallback.onFailure(message);
                } else {
                    this.responseCallback.onFailure(((Activity) activity).getResources().getString(2132017760));
                }
                break;
            // msg goes to onFailure; without it, a fixed photo-update message goes to onMessage.
            case 2:
                if (response.has("msg")) {
                    try {
                        this.responseCallback.onFailure(response.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    this.responseCallback.onMessage("Ocorreu um erro ao tentar atualizar sua foto");
                }
                break;
            // Builds one text from message, then error.message, then msg, and passes it to
            // onServerError with error.code, or 0 when there is none. Only a failing error.message
            // or msg lookup, tried when the earlier text is empty, leads to a_2.r.
            case 3:
                if (response.has("error") || response.has("message") || response.has("msg")) {
                    String errorMessage = "";
                    try {
                        errorMessage = response.getString("message");
                    } catch (JSONException ignored) {
                    }
                    try {
                        if (errorMessage.equals("") && response.has("error")) {
                            errorMessage = response.getJSONObject("error").getString("message");
                        }
                        if (errorMessage.equals("")) {
                            errorMessage = response.getString("msg");
                        }
                        int code = 0;
                        try {
                            if (response.has("error") && response.getJSONObject("error").has("code")) {
                                code = response.getJSONObject("error").getInt("code");
                            }
                        } catch (JSONException ignored) {
                        }
                        this.responseCallback.onServerError(code, errorMessage);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.r((Activity) activity, 2132017383, responseCallback);
                    }
                } else
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.r((Activity) activity, 2132017383, responseCallback);

                break;
            // Same order as case 3 (message, error.message, msg), but reported through onMessage
            // and without a code.
            case 4:
            case 12:
                if (response.has("error") || response.has("message") || response.has("msg")) {
                    String msg = "";
                    try {
                        msg = response.getString("message");
                    } catch (Exception ignored) {}

                    try {
                        if (msg.equals("") && response.has("error")) {
                            msg = response.getJSONObject("error").getString("message");
                        }
                        if (msg.equals("")) {
                            msg = response.getString("msg");
                        }
                        this.responseCallback.onMessage(msg);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.r((Activity) activity, 2132017383, responseCallback);
                    }
                } else
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.r((Activity) activity, 2132017383, responseCallback);
                
                break;
            // msg goes to onFailure while message goes to onMessage; the fallbacks pass a
            // different resource id to a_2.r than the other cases.
            case 5:
                if (response.has("msg")) {
                    try {
                        this.responseCallback.onFailure(response.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.r((Activity) activity, 2132017763, responseCallback);
                    }
                } else if (response.has("message")) {
                    try {
                        this.responseCallback.onMessage(response.getString("message"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.r((Activity) activity, 2132017763, responseCallback);
                    }
                } else {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.r((Activity) activity, 2132017763, responseCallback);
                }
                break;
            // msg goes to onFailure; otherwise a fixed message about receiving the new user goes
            // to onMessage.
            case 9:
                if (response.has("msg")) {
                    try {
                        this.responseCallback.onFailure(response.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    this.responseCallback.onMessage("Erro ao receber novo usu\u00e1rio");
                }
                break;
            // Same pattern as case 9 with a balance message; code 8 has no case here, so its
            // errors end at default.
            case 10:
                if (response.has("msg")) {
                    try {
                        this.responseCallback.onFailure(response.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    this.responseCallback.onMessage("Erro ao receber saldo");
                }
                break;
            // Unlike onSuccess, error is read without a has check; a reply without it throws and
            // goes to a_2.r.
            case 13:
                try {
                    if (response.getJSONObject("error").has("message")) {
                        this.responseCallback.onMessage(response.getJSONObject("error").getString("message"));
                    } else {
                        this.responseCallback.onMessage(((Activity) activity).getResources().getString(2132017383));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.r((Activity) activity, 2132017383, responseCallback);
                }
                break;
            // msg goes to onMessage; without it, or when reading it fails, a_2.r is called.
            case 14:
                if (response.has("msg")) {
                    try {
                        this.responseCallback.onMessage(response.getString("msg"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        androidx.privacysandbox.ads.adservices.java.internal.a_2.r((Activity) activity, 2132017383, responseCallback);
                    }
                } else {
                    androidx.privacysandbox.ads.adservices.java.internal.a_2.r((Activity) activity, 2132017383, responseCallback);
                }
                break;
            // Codes 6, 7 and 8, and any other code not listed, do nothing here.
            default:
                break;
        }
    }
}
