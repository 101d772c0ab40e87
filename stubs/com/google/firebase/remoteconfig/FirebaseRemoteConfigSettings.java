// Stands in for Firebase Remote Config's settings (firebase-config is not served): the fetch interval and
// timeout the app sets.
package com.google.firebase.remoteconfig;

/**
 * Both setters keep a negative value here, unlike Firebase Remote Config, whose builder throws
 * IllegalArgumentException for one.
 */
public class FirebaseRemoteConfigSettings {
    final long minimumFetchIntervalInSeconds;
    final long fetchTimeoutInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        minimumFetchIntervalInSeconds = builder.minimumFetchIntervalInSeconds;
        fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
    }

    public static class Builder {
        private long minimumFetchIntervalInSeconds = 12 * 60 * 60;
        private long fetchTimeoutInSeconds = 60;

        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            minimumFetchIntervalInSeconds = seconds;
            return this;
        }

        public Builder setFetchTimeoutInSeconds(long seconds) {
            fetchTimeoutInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
