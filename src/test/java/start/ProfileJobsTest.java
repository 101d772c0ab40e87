/*
 * Drives the profile, photo, member card, member program and badges screens from the app's launch
 * and checks what each screen shows against what the harness's server ends up holding. Each test
 * either opens a screen from a push payload through StartHarness.fromPush or starts the app to its
 * shell first. It then acts on views and reads back firstUser() from the server's data and
 * UserSession.getUser() from the app. The photo tests share one chain: pickPicture or a gallery
 * result hands picture() to the app, and keptPhoto() waits until the server and the saved user
 * agree on the new URL.
 */
package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import app.auth.UserSession;
import br.talvoria.flamengo.CameraActivity;
import br.talvoria.flamengo.CarteiraTorcedorActivity;
import br.talvoria.flamengo.MainActivity;
import br.talvoria.flamengo.MyApplication;
import br.talvoria.flamengo.R;
import br.talvoria.flamengo.SocioTorcedorActivity;
import features.badges.ui.activity.BadgesCompatActivity;
import features.profile.ui.activity.ProfileCompatActivity;
import fragments.ProfileFragment;
import java.io.File;
import java.io.FileOutputStream;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The profile, photo, member card, member program, premium and badges jobs, from the app's start. */
@RunWith(StartRunner.class)
@Config(application = MyApplication.class, qualifiers = "w360dp-h640dp")
public class ProfileJobsTest {
    /**
     * JUnit runs this after each test, passed or failed. Tests here change firstUser() and the
     * server's users in place, so without the reset one test's edits would reach the next.
     */
    @After
    public void tearDown() throws Exception {
        StartHarness.reset();
    }

    /** With the seed's first account saved, the app started to its shell. */
    private static void startToShell() throws Exception {
        // The result is dropped; the call comes first so the server is in place before the saved
        // account and the launch depend on it.
        StartHarness.server();
        // With an account saved, the splash leads to the shell. SignInJobsTest skips this step and
        // reaches the sign-in screen instead.
        StartHarness.saveUser();
        StartHarness.open(StartHarness.launcherIntent(""));
        // The splash's next intent, given up to 10000 ms, is opened as the shell; callers then
        // read it through MainActivity.startMenu.
        StartHarness.open(StartHarness.next(10000));
    }

    /** The app started to its shell, then a screen that nothing in it starts, by its explicit intent. */
    private static Activity openStarted(Class<? extends Activity> screen) throws Exception {
        startToShell();
        // Opened only after the shell, so the screen finds the session and saved user the start
        // set up. settle(1000) lets its first requests answer before the caller reads it.
        Activity opened = StartHarness.open(new Intent(RuntimeEnvironment.getApplication(), screen));
        StartHarness.settle(1000);
        return opened;
    }

    /** The profile tab: in the started shell, the user's row of the home feed (type 0) scrolled to, its picture tapped. */
    private static ProfileFragment profileTab() throws Exception {
        startToShell();
        // Read from the static MainActivity.startMenu after the start. The cast gives
        // getSupportFragmentManager for the tag lookup at the end.
        FragmentActivity shell = (FragmentActivity) MainActivity.startMenu;
        androidx.recyclerview.widget.RecyclerView feed = shell.findViewById(2131362433);
        // The feed fills from server answers, so the user row may not exist yet. If ten seconds
        // pass without it, userRow returns -1, the scroll loop is skipped, and
        // findViewHolderForAdapterPosition(-1) gives null, so the click fails there.
        waitFor(() -> userRow(feed) >= 0);
        int row = userRow(feed);
        // Scrolls one position at a time from 0 up to row, settling 200 ms after each, so the
        // target ends on screen. findViewHolderForAdapterPosition gives null for a position that
        // is not laid out. For row 3 this makes four scrolls: 0, 1, 2 and 3.
        for (int i = 0; i <= row; i++) {
            feed.scrollToPosition(i);
            StartHarness.settle(200);
        }
        feed.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.userImage).performClick();
        StartHarness.settle(1000);
        // If the tap did not add a fragment under "Perfil", null comes back and the caller fails
        // on first use.
        return (ProfileFragment) shell.getSupportFragmentManager().findFragmentByTag("Perfil");
    }

    /** The position of the feed's user row (type 0, or 1001 at the top), -1 while there is none. */
    private static int userRow(androidx.recyclerview.widget.RecyclerView feed) {
        // Scans from position 0 and returns the first match, so of two user rows the earlier wins.
        // An empty adapter gives -1 at once.
        for (int i = 0; i < feed.getAdapter().getItemCount(); i++) {
            // Both accepted types are multiples of 1001: 0 % 1001 and 1001 % 1001 are both 0,
            // while a type such as 5 leaves 5 and is skipped. 2002 would match as well.
            if (feed.getAdapter().getItemViewType(i) % 1001 == 0) {
                return i;
            }
        }
        return -1;
    }

    /** Lets the app run (its requests answer) until the condition holds, for up to ten seconds. */
    private static void waitFor(java.util.concurrent.Callable<Boolean> condition) throws Exception {
        // Polls every 100 ms, at most 100 times. When time runs out it returns quietly instead of
        // failing, so each caller follows it with its own assert, which reports what was not
        // reached. An exception from the condition propagates.
        for (int waited = 0; waited < 10000 && !condition.call(); waited += 100) {
            StartHarness.settle(100);
        }
    }

    /** The seed's first account as the server now holds it. */
    private static JSONObject firstUser() throws Exception {
        // Index 0 of the server's users array. aStoredGenderIsShownLocked and memberCard change
        // this object with put before the screen loads.
        return StartHarness.server().data().getJSONArray("users").getJSONObject(0);
    }

    /** A 600x400 picture in the gallery. */
    private static File picture() throws Exception {
        // A fixed name in the app's files directory, so each call overwrites the last picture.
        // Uri.fromFile of it is what tests hand back as the gallery's answer.
        File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gallery.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A blank 600x400 bitmap compressed to JPEG at quality 90. As a JPEG the file starts
            // with the byte 0xFF, which is what the server-side check reads.
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return picture;
    }

    /** The photo the server now keeps as the seed's first account's, also on the saved user (the app asks for https). */
    private static String keptPhoto() throws Exception {
        waitFor(() -> !firstUser().getString("img").isEmpty()
                && firstUser().getString("img").replace("http:", "https:").equals(UserSession.getUser().getImg()));
        String photo = firstUser().getString("img");
        // The first argument is the message, so a failing check prints the URL the server actually
        // kept.
        assertTrue(photo, photo.startsWith(StartHarness.server().baseUrl() + "fotos/"));
        assertEquals(photo.replace("http:", "https:"), UserSession.getUser().getImg());
        return photo;
    }

    /** The badges screen's first tab, with the camera allowed: the source dialog, where the item at the position is chosen. */
    private static void chooseSource(BadgesCompatActivity badges, int position) {
        // Granted before the tap. The list position then picks the source: 0 leads to
        // CameraActivity and 1 to ACTION_GET_CONTENT, as the two callers use it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        badges.getBinding().firstClickable.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
    }

    /**
     * The image picker the caller has just opened picks a 600x400 picture from the gallery, and its result goes
     * back to the caller.
     */
    private static void pickPicture(Activity caller) throws Exception {
        // Robolectric records a started activity's intent without running it. The picker the
        // caller just requested is therefore built here from the recorded class name and intent.
        ShadowActivity.IntentForResult picker = shadowOf(caller).getNextStartedActivityForResult();
        Activity pickerScreen = Robolectric.buildActivity(Class.forName(picker.intent.getComponent().getClassName())
                .asSubclass(Activity.class), picker.intent).setup().get();
        // The picker in turn asks the gallery for a result. That request is answered with
        // RESULT_OK and the file URI of picture(), which the picker turns into its own result.
        ShadowActivity.IntentForResult gallery = shadowOf(pickerScreen).getNextStartedActivityForResult();
        shadowOf(pickerScreen).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // The picker's result code and intent are read only after it has handled the gallery's
        // answer. They are then delivered to the caller against the caller's original request
        // intent.
        shadowOf(caller).receiveResult(picker.intent, shadowOf(pickerScreen).getResultCode(), shadowOf(pickerScreen).getResultIntent());
    }

    @Test
    public void theProfileShowsTheSavedUser() throws Exception {
        // The payload "t=26" leads to ProfileCompatActivity, as the assert requires. describe
        // gives the screen's text, which must hold the seed's first account.
        Activity profile = StartHarness.fromPush("t=26");
        assertEquals("ProfileCompatActivity", profile.getClass().getSimpleName());
        String shown = StartHarness.describe(profile);
        assertTrue(shown, shown.contains("Ana Torcedora") && shown.contains("ana@example.com"));
    }

    @Test
    public void aPictureFromThePickerBecomesTheProfilePhoto() throws Exception {
        ProfileCompatActivity profile = (ProfileCompatActivity) StartHarness.fromPush("t=26");
        // Granted before the tap, so pickPicture finds a start-for-result pending on the profile
        // screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        profile.getBinding().cameraButton.performClick();
        pickPicture(profile);
        String photo = keptPhoto();
        // The server keeps the picture (a JPEG); the profile shows the saved user's new photo.
        try (java.io.InputStream kept = new java.net.URL(photo).openStream()) {
            // Opened through java.net.URL against the server, so the stored bytes are checked and
            // not only the URL. One byte is enough to tell a JPEG.
            assertEquals(0xFF, kept.read());
        }
        // The view model's user must hold the same https form as the saved user.
        assertEquals(photo.replace("http:", "https:"), profile.getViewModel().getUser().getValue().getImg());
    }

    @Test
    public void savingTheProfileSendsItToTheServer() throws Exception {
        ProfileCompatActivity profile = (ProfileCompatActivity) StartHarness.fromPush("t=26");
        // The name is changed on the server after the screen has loaded it. If the save sent
        // nothing, "Outro Nome" would remain and the next assert would fail.
        firstUser().put("nome", "Outro Nome");
        profile.getBinding().saveButton.performClick();
        // Any toast ends the wait; its text is then compared with register_success.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The server keeps the profile the screen showed, and the screen says so.
        assertEquals("Ana Torcedora", firstUser().getString("nome"));
        assertEquals(profile.getString(br.talvoria.flamengo.R.string.register_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unlinkingTheAccountSignsOutToTheSplash() throws Exception {
        // Unlinking is offered to an account of the sign-on alone, without a password.
        StartHarness.server().data().getJSONArray("users").getJSONObject(0).remove("password");
        ProfileCompatActivity profile = (ProfileCompatActivity) StartHarness.fromPush("t=26");
        profile.getBinding().unlinkButton.performClick();
        // The short class name is cut to its simple name, so ".SplashActivity" and
        // "a.b.SplashActivity" both compare equal.
        assertEquals("SplashActivity", StartHarness.next(5000).getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(null, UserSession.getUser());
        // MainActivity.prefs.A with that key and default "" must give "", so nothing is left under
        // the sign-on token key after the unlink.
        assertEquals("", br.talvoria.flamengo.MainActivity.prefs.A("prts:token_sso:11FsERC$*sdaQ!2", ""));
    }

    @Test
    public void theDeleteButtonOpensAccountDeletion() throws Exception {
        ProfileCompatActivity profile = (ProfileCompatActivity) StartHarness.fromPush("t=26");
        profile.getBinding().deleteAccountButton.performClick();
        assertEquals("DeleteAccountScreen", StartHarness.next(1000).getComponent().getShortClassName().replaceAll(".*\\.", ""));
    }

    @Test
    public void editedFieldsAreKeptByTheServerAndTheMemberFlagStays() throws Exception {
        // member(0) runs before the screen loads. The final check that getSocioTorcedor() is 1
        // thus shows that a save keeps membership instead of resetting it.
        StartHarness.member(0);
        Activity edit = StartHarness.fromPush("t=14");
        ((EditText) edit.findViewById(R.id.editText3)).setText("20051990");
        ((EditText) edit.findViewById(R.id.editText4)).setText("21999998888");
        ((EditText) edit.findViewById(R.id.editText5)).setText("12345678909");
        Spinner gender = edit.findViewById(R.id.spinner);
        // Position 0 is the "Selecione" placeholder for an account with no stored gender. Position
        // 2, "Feminino", is stored by the server as "F".
        assertEquals("Selecione", gender.getSelectedItem());
        gender.setSelection(2);
        assertEquals("Feminino", gender.getSelectedItem());
        edit.findViewById(R.id.buttonSave).performClick();
        // The dialog after the save marks the request's end. An error also shows a dialog, so its
        // title is checked below.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        JSONObject kept = firstUser();
        // Joined into one string so a failure shows all four fields. The typed day-month-year
        // "20051990" comes back as "1990-05-20", while the phone and CPF digits are kept as typed.
        assertEquals("1990-05-20 21999998888 12345678909 F", kept.getString("dn") + " " + kept.getString("celular") + " " + kept.getString("cpf") + " " + kept.getString("sexo"));
        // The success dialog, without the error title; the saved user is still a member.
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(edit.getString(R.string.register_success), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        // Passes when the dialog has no title view at all, or its title is not label_erro.
        assertTrue(title == null || !title.getText().toString().equals(edit.getString(R.string.label_erro)));
        assertEquals(1, UserSession.getUser().getSocioTorcedor());
    }

    @Test
    public void aStoredGenderIsShownLocked() throws Exception {
        // "M" is put on the server before the screen opens. The wait polls isEnabled, so the
        // selection is read only once the lock is in place.
        firstUser().put("sexo", "M");
        Activity edit = StartHarness.fromPush("t=14");
        Spinner gender = edit.findViewById(R.id.spinner);
        waitFor(() -> !gender.isEnabled());
        assertEquals("Masculino", gender.getSelectedItem());
    }

    @Test
    public void aShortPhoneNumberIsRefusedWithTheFormsMessage() throws Exception {
        Activity edit = StartHarness.fromPush("t=14");
        EditText phone = edit.findViewById(R.id.editText4);
        // Four digits fail the form's own check: the field's error is label_erro_cel, and the
        // server never serves autenticacao/post/usuario, so nothing is sent.
        phone.setText("2199");
        edit.findViewById(R.id.buttonSave).performClick();
        assertEquals(edit.getString(R.string.label_erro_cel), String.valueOf(phone.getError()));
        assertEquals(0, StartHarness.server().served.stream().filter(s -> s.endsWith("autenticacao/post/usuario")).count());
    }

    @Test
    public void aPictureFromThePickerBecomesThePhotoOnTheEditScreen() throws Exception {
        Activity edit = StartHarness.fromPush("t=14");
        // Unlike the profile's camera button, no permission is granted first. The tap on
        // R.id.textView9 must still leave a picker request for pickPicture.
        edit.findViewById(R.id.textView9).performClick();
        pickPicture(edit);
        keptPhoto();
    }

    @Test
    public void theBadgesScreenListsEveryBadgePageByPage() throws Exception {
        BadgesCompatActivity badges = (BadgesCompatActivity) StartHarness.fromPush("t=33");
        // Waits for the adapter to exist and hold 5 items. The loading view must be GONE by then,
        // and the server must have served "GET getBadges".
        waitFor(() -> badges.getBinding().badgesList.getAdapter() != null && badges.getBinding().badgesList.getAdapter().getItemCount() == 5);
        assertEquals("Ana Torcedora", badges.getBinding().userName.getText().toString());
        assertEquals(5, badges.getBinding().badgesList.getAdapter().getItemCount());
        assertEquals(android.view.View.GONE, badges.getBinding().loadingView.getVisibility());
        assertTrue(StartHarness.server().served.contains("GET getBadges"));
    }

    @Test
    public void aBadgeOpensItsDetail() throws Exception {
        BadgesCompatActivity badges = (BadgesCompatActivity) StartHarness.fromPush("t=33");
        waitFor(() -> badges.getBinding().badgesList.getAdapter() != null);
        androidx.recyclerview.widget.RecyclerView list = badges.getBinding().badgesList;
        // Measured and laid out by hand at 1080x1920 so positions up to 2 get view holders. A
        // position without one gives null and the click fails.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Position 2 is the seed's "Palpiteiro". The detail dialog's two text views, found by id,
        // carry its name and description.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        android.app.Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("Palpiteiro", ((TextView) detail.findViewById(2131363073)).getText().toString());
        assertEquals("Fez o primeiro palpite de um jogo.", ((TextView) detail.findViewById(2131362985)).getText().toString());
    }

    @Test
    public void aGalleryPictureFromTheBadgesHeaderBecomesTheProfilePhoto() throws Exception {
        BadgesCompatActivity badges = (BadgesCompatActivity) StartHarness.fromPush("t=33");
        chooseSource(badges, 1);
        // Choosing the gallery makes the badges screen start ACTION_GET_CONTENT itself, with no
        // picker screen in between, so the result goes straight back to it.
        ShadowActivity.IntentForResult gallery = shadowOf(badges).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        shadowOf(badges).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        // keptPhoto already checks the saved user. Here the badges view model's user data must
        // hold the same https form.
        assertEquals(keptPhoto().replace("http:", "https:"), badges.getViewModel().getUserData().getValue().getImg());
    }

    @Test
    public void theInAppCameraTakesThePhotoTheBadgesScreenSends() throws Exception {
        BadgesCompatActivity badges = (BadgesCompatActivity) StartHarness.fromPush("t=33");
        chooseSource(badges, 0);
        ShadowActivity.IntentForResult shot = shadowOf(badges).getNextStartedActivityForResult();
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, shot.intent).setup().get();
        // The device's preview surface appears, then the shutter is pressed.
        android.graphics.SurfaceTexture surface = new android.graphics.SurfaceTexture(0);
        ((android.view.TextureView) camera.findViewById(R.id.camera)).setSurfaceTexture(surface);
        // textureListener is read as a field of CameraActivity and called directly with 640x480.
        // The surface-ready path thus runs before the shutter is pressed.
        camera.textureListener.onSurfaceTextureAvailable(surface, 640, 480);
        camera.findViewById(R.id.activity_camera_change).performClick();
        // The capture result comes later, so the test polls for RESULT_OK. Only then is the
        // camera's result intent handed to the badges screen, which sends the photo on.
        waitFor(() -> shadowOf(camera).getResultCode() == Activity.RESULT_OK);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        shadowOf(badges).receiveResult(shot.intent, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        keptPhoto();
    }

    @Test
    public void theBadgesExitTabEndsTheSessionAndGoesBackToTheSplash() throws Exception {
        BadgesCompatActivity badges = (BadgesCompatActivity) StartHarness.fromPush("t=33");
        // thirdClickable opens a confirmation dialog. After its positive button, the next intent
        // must be the splash and the server must have served "POST setEndSession".
        badges.getBinding().thirdClickable.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Intent splash = StartHarness.next(5000);
        assertEquals("SplashActivity", splash.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertTrue(StartHarness.server().served.contains("POST setEndSession"));
    }

    @Test
    public void aBadgePushShowsTheBadgeWon() throws Exception {
        startToShell();
        // The badge travels as a JSON array string under "badges", beside the type "t" = "1003".
        // The messaging service is built with Robolectric.setupService and its onMessageReceived
        // called directly.
        String won = "[{\"id\": 3, \"nome\": \"Palpiteiro\", \"descricao\": \"Fez o primeiro palpite de um jogo.\", \"img\": \"\"}]";
        Robolectric.setupService(features.services.MyFirebaseMessagingService.class).onMessageReceived(
                new com.google.firebase.messaging.RemoteMessage.Builder("app").addData("t", "1003").addData("badges", won).build());
        // The intent the push starts is opened. Its description must begin with "WinBadgeActivity"
        // and carry the payload's name and description.
        String shown = StartHarness.describe(StartHarness.open(StartHarness.next(1000)));
        assertTrue(shown, shown.startsWith("WinBadgeActivity") && shown.contains("Palpiteiro") && shown.contains("Fez o primeiro palpite de um jogo."));
    }

    @Test
    public void theMemberProgramLinksTheMembershipOfTheCpf() throws Exception {
        // Being a member is what brings up the CPF-change dialog answered below. The field and the
        // button are found by their numeric ids.
        StartHarness.member(0);
        Activity program = openStarted(SocioTorcedorActivity.class);
        ((EditText) program.findViewById(2131362148)).setText("12345678909");
        program.findViewById(2131361969).performClick();
        // A member is asked first whether the CPF is to change.
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the saved user holds the CPF. The server's cpf, socioTorcedor and
        // socioStatus are then joined into "12345678909 1 ATIVO", so one failure shows all three.
        waitFor(() -> "12345678909".equals(UserSession.getUser().getCpf()));
        JSONObject kept = firstUser();
        assertEquals("12345678909 1 ATIVO", kept.getString("cpf") + " " + kept.getInt("socioTorcedor") + " " + kept.getString("socioStatus"));
        assertEquals("ATIVO", ((TextView) program.findViewById(2131363066)).getText().toString());
        assertEquals("12345678909", UserSession.getUser().getCpf());
    }

    @Test
    public void aCpfWithoutAPlanGetsTheProgramsNoPlanMessageAndStaysANonMember() throws Exception {
        // Without member(0) the account starts as a non-member. The dialog must show the server's
        // profile.notMember text word for word, and socioTorcedor stays 0.
        Activity program = openStarted(SocioTorcedorActivity.class);
        ((EditText) program.findViewById(2131362148)).setText("12345678909");
        program.findViewById(2131361969).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        String refusal = StartHarness.server().data().getJSONObject("profile").getString("notMember");
        assertEquals(refusal, ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertEquals(0, firstUser().getInt("socioTorcedor"));
    }

    @Test
    public void theComposeProfileShowsTheUserAndOpensADocument() throws Exception {
        Activity profile = openStarted(features.profile.ui.activity.ProfileActivity.class);
        String shown = StartHarness.describe(profile);
        assertTrue(shown, shown.contains("Ana Torcedora") && shown.contains("ana@example.com"));
        // The Compose tree from StartHarness.composition is searched for that label and clicked.
        // settle(1000) lets the dialog open before its WebView, found by id, is read.
        StartHarness.composition(profile.getWindow().getDecorView()).click("Regulamento do sócio torcedor");
        StartHarness.settle(1000);
        android.webkit.WebView text = ShadowDialog.getLatestDialog().findViewById(2131362382);
        // getLastLoadData holds the HTML passed to loadData, which is checked for a sentence of
        // the document.
        assertTrue(shadowOf(text).getLastLoadData().data.contains("O plano vale por doze meses"));
    }

    @Test
    public void theComposeBadgesShowTheUserAndEveryBadge() throws Exception {
        // The Compose badges screen's described text must hold the user's name and two of the
        // seed's badge names.
        String shown = StartHarness.describe(openStarted(features.badges.ui.activity.BadgesActivity.class));
        assertTrue(shown, shown.contains("Ana Torcedora") && shown.contains("Primeiro acesso") && shown.contains("Colecionador"));
    }

    @Test
    public void theProfileTabShowsTheSavedUser() throws Exception {
        String shown = StartHarness.describe(profileTab().requireActivity());
        assertTrue(shown, shown.contains("Ana Torcedora") && shown.contains("120") && shown.contains("340"));
    }

    @Test
    public void theProfileTabsPictureMenuChangesThenRemovesThePhoto() throws Exception {
        ProfileFragment tab = profileTab();
        // Item 0 of the avatar's list dialog leads to the picker, answered against the tab's
        // activity. Item 1 removes the photo, checked by waiting for an empty img on the saved
        // user and then requiring "" on the server.
        tab.profileViews.avatarView.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        pickPicture(tab.requireActivity());
        keptPhoto();
        tab.profileViews.avatarView.performClick();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        waitFor(() -> UserSession.getUser().getImg().isEmpty());
        assertEquals("", firstUser().getString("img"));
        assertEquals("", UserSession.getUser().getImg());
    }

    /** The member card, from the profile tab's entry, for a member; the card is drawn for a user with a photo. */
    private static CarteiraTorcedorActivity memberCard() throws Exception {
        StartHarness.member(0);
        // The photo URL goes on the server before the tab loads, under the same fotos/ path that
        // keptPhoto accepts.
        firstUser().put("img", StartHarness.server().baseUrl() + "fotos/101-1.jpg");
        // The intent the container's tap starts is opened and cast. Any other screen would fail
        // here with ClassCastException.
        profileTab().profileViews.container.performClick();
        return (CarteiraTorcedorActivity) StartHarness.open(StartHarness.next(1000));
    }

    @Test
    public void aMemberOpensTheMemberCardFromTheProfileTab() throws Exception {
        CarteiraTorcedorActivity card = memberCard();
        assertTrue(StartHarness.describe(card).contains("Ana Torcedora"));
        // The member's code as a QR image.
        assertTrue(((android.widget.ImageView) card.views.c).getDrawable() != null);
    }

    @Test
    public void aNonMemberIsToldTheCardIsForMembersOnly() throws Exception {
        // The same tap without member(0) gives only a toast. next(500) returning null shows that
        // no screen was started.
        profileTab().profileViews.container.performClick();
        assertEquals("Disponível apenas para sócios", ShadowToast.getTextOfLatestToast());
        assertEquals(null, StartHarness.next(500));
    }

    @Test
    public void theMemberCardIsSharedAsAPicture() throws Exception {
        CarteiraTorcedorActivity card = memberCard();
        card.findViewById(R.id.button).performClick();
        // The share goes through a chooser, so the started intent carries the ACTION_SEND intent
        // under EXTRA_INTENT, as Intent.createChooser builds it. The cached file behind the stream
        // URI must be non-empty.
        Intent send = StartHarness.next(1000).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("content://br.talvoria.flamengo.provider/imageview/image.png",
                String.valueOf(send.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertTrue(new File(card.getCacheDir(), "imageview/image.png").length() > 0);
    }

    @Test
    public void theProfileTabOffersTheBetterPlanWhichOpensTheMemberSite() throws Exception {
        // badgeView opens the SejaPremiumActivity offer. Its header container then starts
        // ACTION_VIEW with the url_torcedor string as data.
        profileTab().profileViews.badgeView.performClick();
        Activity offer = StartHarness.open(StartHarness.next(1000));
        assertEquals("SejaPremiumActivity", offer.getClass().getSimpleName());
        offer.findViewById(R.id.navigation_header_container).performClick();
        Intent site = StartHarness.next(1000);
        assertEquals(Intent.ACTION_VIEW, site.getAction());
        assertEquals(offer.getString(R.string.url_torcedor), site.getDataString());
    }
}
