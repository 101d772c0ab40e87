package com.google.android.datatransport.runtime.scheduling.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesStoreTest {

    /**
     * The splash stores the push token through its own instance, and the main screen's instance
     * (built later from another context) must see it, as must readers that use it as
     * SharedPreferences; the user keys it removes are gone for all of them.
     */
    @Test
    public void entriesPutThroughOneInstanceAreSeenByEveryOther() {
        Context context = RuntimeEnvironment.getApplication();
        PreferencesStore splashStorage = new PreferencesStore(context);
        splashStorage.F("prts_gcm_token", "token-1");
        splashStorage.F("prts:user:11FsERsC$*sdaQ!2", "{\"id\":\"7\"}");

        PreferencesStore mainPrefs = new PreferencesStore(context.getApplicationContext());
        assertEquals("token-1", mainPrefs.A("prts_gcm_token", ""));
        assertEquals("{\"id\":\"7\"}", mainPrefs.getString("prts:user:11FsERsC$*sdaQ!2", ""));
        assertTrue(mainPrefs.z("prts:user:11FsERsC$*sdaQ!2"));

        splashStorage.G("prts:user:11FsERsC$*sdaQ!2");
        assertFalse(mainPrefs.z("prts:user:11FsERsC$*sdaQ!2"));
        assertFalse(mainPrefs.contains("prts:user:11FsERsC$*sdaQ!2"));
        assertEquals("", mainPrefs.A("prts:user:11FsERsC$*sdaQ!2", ""));
    }
}
