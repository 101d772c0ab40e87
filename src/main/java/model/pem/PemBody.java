/*
 * Produces a Bouncy Castle PemObject from a type name, an ordered list of NameValuePair headers
 * and raw content each time generate is called. All three fields are public and must be set before
 * calling it.
 */
package model.pem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bouncycastle.util.io.pem.PemHeader;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemObjectGenerator;

public final class PemBody implements PemObjectGenerator {
    /**
     * Unmodifiable empty list; generate does not refer to it.
     */
    public static final List EMPTY = Collections.unmodifiableList(new ArrayList());
    public String name;
    public List entries;
    public byte[] content;

    @Override
    public final PemObject generate() {
        // Each name/value entry becomes one PEM header, in list order.
        List headers = new ArrayList();
        // entries must be non-null and hold only NameValuePair objects, or this throws
        // NullPointerException or ClassCastException.
        for (Object entry : entries) {
            NameValuePair pair = (NameValuePair) entry;
            headers.add(new PemHeader(pair.name, pair.value));
        }
        // The content array is passed on as is, and later changes to it show in the returned
        // object.
        return new PemObject(name, headers, content);
    }
}
