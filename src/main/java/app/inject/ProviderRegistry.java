/*
 * Keeps the given Provider and an empty HashMap of entries; the Context argument is not stored.
 */
package app.inject;

import android.content.Context;

import com.google.firebase.inject.Provider;

import java.util.HashMap;

public final class ProviderRegistry {
   public final Provider provider;
   public final HashMap entries = new HashMap();

   public ProviderRegistry(Context context, Provider hub) {
      this.provider = hub;
   }
}
