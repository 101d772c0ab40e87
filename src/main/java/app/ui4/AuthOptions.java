/*
 * Options value for a Google Play services Api, holding an enabled flag and an account name taken
 * from a DataHolder's first and second slots. Equality and hashing use both fields.
 */
package app.ui4;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;

import java.util.Objects;

public final class AuthOptions implements Api.ApiOptions.Optional {
    public static final AuthOptions DEFAULT;
    public final boolean enabled;
    public final String accountName;

    static {
        DataHolder dataHolder = new DataHolder(0);
        // DEFAULT has enabled false; the account name is whatever the new holder has in second.
        dataHolder.first = false;
        DEFAULT = new AuthOptions(dataHolder);
    }

    public AuthOptions(DataHolder dataHolder) {
        // first must hold a Boolean: null fails on unboxing and any other type fails the cast.
        this.enabled = ((Boolean) dataHolder.first).booleanValue();
        this.accountName = (String) dataHolder.second;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AuthOptions)) {
            return false;
        }
        AuthOptions authOptions = (AuthOptions) obj;
        // Objects.equals(null, null) is always true, so the result depends only on enabled and
        // accountName.
        return Objects.equals(null, null) && this.enabled == authOptions.enabled && Objects.equals(this.accountName, authOptions.accountName);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{null, Boolean.valueOf(this.enabled), this.accountName});
    }
}
