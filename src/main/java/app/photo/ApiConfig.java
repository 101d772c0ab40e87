package app.photo;

import reflection.ClassLookup;

/**
 * The static URLs are built once, when the class loads. Staging is decided then and never checked
 * again.
 */
public abstract class ApiConfig {
    public static String baseUrlPrefix = "";
    public static final String apiBaseUrl =
            com.yubico.yubikit.core.a_2.l(
                    new StringBuilder(), buildBaseUrl(), "api/");
    public static String apiUrl;
    public static final String imagesUrl;
    /** The address of the server's API, which the session calls cut back to the part before "/v". */
    public static String serverURL;

    static {
        // Each static field calls buildBaseUrl on its own, so the reflection lookup runs again for
        // each one.
        apiUrl = buildBaseUrl() + "api/";
        imagesUrl = buildBaseUrl() + "Content/images/";
        serverURL = apiUrl;
    }

    // Uses the staging server when EnvironmentUtils is present and reports staging.
    public static String buildBaseUrl() {
        try {
            // The app.api.base setting points the app at another server, such as a local stand-in.
            String configured = System.getProperty("app.api.base");
            if (configured != null) {
                return configured;
            }
            Class environmentClass = ClassLookup.findClass("com.garrevio.admin.utils.EnvironmentUtils");
            boolean staging = false;
            if (environmentClass != null) {
                Object instance = ClassLookup.of(environmentClass).getInstance();
                if (instance != null) {
                    Object result = environmentClass.getDeclaredMethod("isStaging").invoke(instance);
                    if (result instanceof Boolean) {
                        // A null or non-Boolean result leaves staging false.
                        staging = (Boolean) result;
                    }
                }
            }
            return staging ? "https://api-staging.service.example/"
                    : "https://api.service.example/";
        } catch (Throwable thrown) {
            // Rethrows any failure unchecked, so a reflection error surfaces while the class
            // initializes.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without being declared.
        throw (T) thrown;
    }
}
