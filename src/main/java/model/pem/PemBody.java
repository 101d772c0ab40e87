package model.pem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bouncycastle.util.io.pem.PemObjectGenerator;

public final class PemBody implements PemObjectGenerator {
    /**
     * Shared read-only empty list. Adding to it throws UnsupportedOperationException.
     */
    public static final List EMPTY = Collections.unmodifiableList(new ArrayList());
    public String name;
    public List entries;
    public byte[] content;
}
