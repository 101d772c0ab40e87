/*
 * Wraps the profile layout and can gather its views along two paths. bind runs every view through
 * find in argument order and throws at the first missing one. The public constructor instead takes
 * twenty-one views already found and looks up the remaining six by id itself. Both paths end in
 * the private constructor, which stores all twenty-seven views and then looks up two more optional
 * ones. The rows typed FragmentSideMenuBinding hold the results of FragmentSideMenuBinding.bind on
 * the matching views, not the raw views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.talvoria.flamengo.R;
import sidemenu.FragmentSideMenuBinding;
import view.CustomUserImage;

/**
 * View binding of layout profile: the profile screen's header (picture, name, e-mail, photo
 * change, logout), its data rows, its positions, the save button, the sign-out groups for e-mail
 * and social accounts and account deletion, and the layouts for signed-in and signed-out users. ProfileInitializer kind 0 builds it from the 22 views it checks
 * (the save, social sign-out and unlink buttons, the positions and the two user layouts are then
 * looked up under the root).
 */
public final class ProfileBinding implements ViewBinding {
    /**
     * Root of the profile tree; getRoot returns it and every lookup starts from it.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView backButton;
    /**
     * Like the other FragmentSideMenuBinding fields, this holds what FragmentSideMenuBinding.bind
     * returned for the row view, not the view found by id.
     */
    @NonNull
    public final FragmentSideMenuBinding birthDateField;
    @NonNull
    public final TextView cameraButton;
    @NonNull
    public final FragmentSideMenuBinding cpfField;
    @NonNull
    public final LinearLayout deleteAccountGroup;
    @NonNull
    public final AppCompatButton deleteAccountButton;
    @NonNull
    public final LinearLayout editGroup;
    @NonNull
    public final AppCompatButton editButton;
    @NonNull
    public final FragmentSideMenuBinding emailField;
    @NonNull
    public final LinearLayout emailLoginGroup;
    @NonNull
    public final FragmentSideMenuBinding genderField;
    @NonNull
    public final ConstraintLayout header;
    @NonNull
    public final ImageView logoutButton;
    @NonNull
    public final FragmentSideMenuBinding nameField;
    @NonNull
    public final LinearLayout nameGroup;
    @NonNull
    public final FragmentSideMenuBinding passwordField;
    @NonNull
    public final FragmentSideMenuBinding phoneField;
    @NonNull
    public final LinearLayout socialLoginGroup;
    @NonNull
    public final CustomUserImage userImage;
    @NonNull
    public final TextView userEmail;
    @NonNull
    public final TextView userName;
    /**
     * This field and the five after it are the ones the public constructor looks up on its own.
     * Built that way, they hold whatever ViewBindings.findChildViewById returned, including null
     * when an id is absent.
     */
    @NonNull
    public final AppCompatButton saveButton;
    @NonNull
    public final TextView socialLogoutButton;
    @NonNull
    public final AppCompatButton unlinkButton;
    @NonNull
    public final LinearLayout positionsContainer;
    @NonNull
    public final View loggedInLayout;
    @NonNull
    public final View loggedOutLayout;
    /** The user's level under the header, and the progress indicator; found in the root. */
    public final TextView levelText;
    public final View progressView;

    public ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton,
            @NonNull FragmentSideMenuBinding birthDateField, @NonNull TextView cameraButton,
            @NonNull FragmentSideMenuBinding cpfField, @NonNull LinearLayout deleteAccountGroup,
            @NonNull AppCompatButton deleteAccountButton, @NonNull LinearLayout editGroup,
            @NonNull AppCompatButton editButton, @NonNull FragmentSideMenuBinding emailField,
            @NonNull LinearLayout emailLoginGroup, @NonNull FragmentSideMenuBinding genderField,
            @NonNull ConstraintLayout header, @NonNull ImageView logoutButton,
            @NonNull FragmentSideMenuBinding nameField, @NonNull LinearLayout nameGroup,
            @NonNull FragmentSideMenuBinding passwordField, @NonNull FragmentSideMenuBinding phoneField,
            @NonNull LinearLayout socialLoginGroup, @NonNull CustomUserImage userImage, @NonNull TextView userEmail,
            @NonNull TextView userName) {
        // These six lookups are argument expressions, so they run under rootView before the
        // private constructor body starts. The casts give the types the private constructor
        // expects. A null result passes its cast unchanged.
        this(rootView, backButton, birthDateField, cameraButton, cpfField, deleteAccountGroup, deleteAccountButton,
                editGroup, editButton, emailField, emailLoginGroup, genderField, header, logoutButton, nameField,
                nameGroup, passwordField, phoneField, socialLoginGroup, userImage, userEmail, userName,
                (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.save_button),
                (TextView) ViewBindings.findChildViewById(rootView, R.id.id_7f0a0421),
                (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.unlink_button),
                (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.positions_container),
                ViewBindings.findChildViewById(rootView, R.id.logged_in_layout),
                ViewBindings.findChildViewById(rootView, R.id.logged_out_layout));
    }

    /**
     * Both construction paths end here. It assigns every field from its arguments in order and
     * adds no checks of its own.
     */
    private ProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView backButton,
            @NonNull FragmentSideMenuBinding birthDateField, @NonNull TextView cameraButton,
            @NonNull FragmentSideMenuBinding cpfField, @NonNull LinearLayout deleteAccountGroup,
            @NonNull AppCompatButton deleteAccountButton, @NonNull LinearLayout editGroup,
            @NonNull AppCompatButton editButton, @NonNull FragmentSideMenuBinding emailField,
            @NonNull LinearLayout emailLoginGroup, @NonNull FragmentSideMenuBinding genderField,
            @NonNull ConstraintLayout header, @NonNull ImageView logoutButton,
            @NonNull FragmentSideMenuBinding nameField, @NonNull LinearLayout nameGroup,
            @NonNull FragmentSideMenuBinding passwordField, @NonNull FragmentSideMenuBinding phoneField,
            @NonNull LinearLayout socialLoginGroup, @NonNull CustomUserImage userImage, @NonNull TextView userEmail,
            @NonNull TextView userName, @NonNull AppCompatButton saveButton, @NonNull TextView socialLogoutButton,
            @NonNull AppCompatButton unlinkButton,
            @NonNull LinearLayout positionsContainer, @NonNull View loggedInLayout, @NonNull View loggedOutLayout) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.birthDateField = birthDateField;
        this.cameraButton = cameraButton;
        this.cpfField = cpfField;
        this.deleteAccountGroup = deleteAccountGroup;
        this.deleteAccountButton = deleteAccountButton;
        this.editGroup = editGroup;
        this.editButton = editButton;
        this.emailField = emailField;
        this.emailLoginGroup = emailLoginGroup;
        this.genderField = genderField;
        this.header = header;
        this.logoutButton = logoutButton;
        this.nameField = nameField;
        this.nameGroup = nameGroup;
        this.passwordField = passwordField;
        this.phoneField = phoneField;
        this.socialLoginGroup = socialLoginGroup;
        this.userImage = userImage;
        this.userEmail = userEmail;
        this.userName = userName;
        this.saveButton = saveButton;
        this.socialLogoutButton = socialLogoutButton;
        this.unlinkButton = unlinkButton;
        this.positionsContainer = positionsContainer;
        this.loggedInLayout = loggedInLayout;
        this.loggedOutLayout = loggedOutLayout;
        // These two come from a direct lookup, not find or a caller, so on either path they are
        // null when the layout has no such id. That is why they lack @NonNull, and users must
        // allow for null.
        this.levelText = ViewBindings.findChildViewById(rootView, R.id.profile_level_text);
        this.progressView = ViewBindings.findChildViewById(rootView, R.id.profile_progress);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and not attached; the caller places the root and reads any
        // layout params itself.
        return bind(inflater.inflate(R.layout.profile, null, false));
    }

    @NonNull
    public static ProfileBinding bind(@NonNull View rootView) {
        // Arguments are evaluated left to right, so the root cast runs before any lookup and the
        // exception names the first missing view in this list. With both id_7f0a006f and
        // name_field absent, find throws on id_7f0a006f and name_field is never looked up. The six
        // views the public constructor leaves unchecked are checked by find here.
        return new ProfileBinding((ConstraintLayout) rootView,
                find(rootView, R.id.id_7f0a006f),
                FragmentSideMenuBinding.bind(find(rootView, R.id.birth_date_field)),
                find(rootView, R.id.id_7f0a00d2),
                FragmentSideMenuBinding.bind(find(rootView, R.id.id_7f0a0116)),
                find(rootView, R.id.delete_account_group),
                find(rootView, R.id.delete_account_button),
                find(rootView, R.id.edit_group),
                find(rootView, R.id.edit_button),
                FragmentSideMenuBinding.bind(find(rootView, R.id.id_7f0a0168)),
                find(rootView, R.id.email_login_group),
                FragmentSideMenuBinding.bind(find(rootView, R.id.gender_field)),
                find(rootView, R.id.id_7f0a0289),
                find(rootView, R.id.id_7f0a0291),
                FragmentSideMenuBinding.bind(find(rootView, R.id.name_field)),
                find(rootView, R.id.name_group),
                FragmentSideMenuBinding.bind(find(rootView, R.id.id_7f0a032d)),
                FragmentSideMenuBinding.bind(find(rootView, R.id.phone_field)),
                find(rootView, R.id.social_login_group),
                find(rootView, R.id.id_7f0a0519),
                find(rootView, R.id.id_7f0a051b),
                find(rootView, R.id.id_7f0a051c),
                find(rootView, R.id.save_button),
                find(rootView, R.id.id_7f0a0421),
                find(rootView, R.id.unlink_button),
                find(rootView, R.id.positions_container),
                find(rootView, R.id.logged_in_layout),
                find(rootView, R.id.logged_out_layout));
    }

    /** The view with [id] under [rootView]; a missing one throws, naming it. */
    @NonNull
    private static <T extends View> T find(@NonNull View rootView, int id) {
        // T is inferred from where the result goes, so the cast to T happens at each call site. A
        // view of the wrong class there throws ClassCastException, not the missing-view exception.
        T view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            // Resolves the numeric id to its resource name, so the message names the view the
            // layout lacks, in the same form as the other bindings' messages.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return view;
    }
}
