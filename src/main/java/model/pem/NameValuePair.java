/*
 * Mutable pair with equality and hashing based on both fields, and each field may be null.
 */
package model.pem;

/**
 * A name/value pair.
 */
public final class NameValuePair {
    public String name;
    public String value;

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof NameValuePair))
            return false;
        else if (obj == this)
            return true;

        NameValuePair pair = (NameValuePair) obj;
        // Two nulls count as equal, and null never equals a non-null string.
        return ((name == pair.name) || (name != null && pair.name != null
                && name.equals(pair.name)))
                && ((value == pair.value) || (value != null && pair.value != null
                && value.equals(pair.value)));
    }

    @Override
    public final int hashCode() {
        // A null field hashes as 1, so with both fields null the result is 1*31 + 1 = 32.
        int hash = name == null ? 1 : name.hashCode();
        return (value != null ? value.hashCode() : 1) * 31 + hash;
    }
}
