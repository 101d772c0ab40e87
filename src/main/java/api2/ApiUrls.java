/*
 * Holds the API base addresses, each built by joining a fixed prefix, the version string and a
 * trailing slash.
 */
package api2;

public abstract class ApiUrls {

    public static String apiVersion = "v2";

    /**
     * Computed once when the class loads, so changing apiVersion later leaves this value as it
     * was.
     */
    public static final String baseUrl = "https://api.teamportal.example/api/" + apiVersion + '/';
    public static final String stagingBaseUrl = "https://api-staging.teamportal.example/api/" + apiVersion + '/';
}
