/*
 * Prints, compares and hashes distinguished names through one shared INSTANCE that keeps no state
 * of its own. areEqual and calculateHashCode both reduce each RDN to the string from canonical, so
 * names judged equal also hash alike; toString instead labels types from NAMES and escapes values
 * through valueToString. RDNs are matched by position, so the same RDNs in another order differ,
 * while the parts inside one multi-valued RDN may come in any order.
 */
package styles;

import app.asn1.x500.AttributeTypeAndValue;
import app.asn1.x500.DistinguishedName;
import app.asn1.x500.RelativeDistinguishedName;

import asn1.ASN1Encodable;
import asn1.RawPrimitive;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The usual X.500 style: RDNs printed in order as TYPE=value joined by commas (multi-valued
 * RDNs joined by '+'), known types by their short names, other types as dotted OIDs; values
 * compare case- and space-insensitively.
 */
public final class DefaultStyle implements X500NameStyle {
    public static final DefaultStyle INSTANCE = new DefaultStyle();

    /**
     * Read only by toString; canonical keeps the dotted OID, so these labels never affect equality
     * or hashing.
     */
    private static final Map<String, String> NAMES = new HashMap<>();

    static {
        NAMES.put("2.5.4.3", "CN");
        NAMES.put("2.5.4.4", "SURNAME");
        NAMES.put("2.5.4.5", "SERIALNUMBER");
        NAMES.put("2.5.4.6", "C");
        NAMES.put("2.5.4.7", "L");
        NAMES.put("2.5.4.8", "ST");
        NAMES.put("2.5.4.9", "STREET");
        NAMES.put("2.5.4.10", "O");
        NAMES.put("2.5.4.11", "OU");
        NAMES.put("2.5.4.12", "T");
        NAMES.put("2.5.4.42", "GIVENNAME");
        NAMES.put("1.2.840.113549.1.9.1", "E");
        NAMES.put("0.9.2342.19200300.100.1.1", "UID");
        NAMES.put("0.9.2342.19200300.100.1.25", "DC");
    }

    @Override
    public boolean areEqual(DistinguishedName first, DistinguishedName second) {
        if (first.rdns.length != second.rdns.length) {
            return false;
        }
        for (int i = 0; i < first.rdns.length; i++) {
            if (!canonical(first.rdns[i]).equals(canonical(second.rdns[i]))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int calculateHashCode(DistinguishedName name) {
        int hash = 0;
        for (RelativeDistinguishedName rdn : name.rdns) {
            // Order counts: canonical hashes 5 then 7 give (5*31)+7 = 162, while 7 then 5 give
            // 222.
            hash = hash * 31 + canonical(rdn).hashCode();
        }
        return hash;
    }

    @Override
    public String toString(DistinguishedName name) {
        StringBuilder text = new StringBuilder();
        for (RelativeDistinguishedName rdn : name.rdns) {
            // A comma goes before every RDN but the first.
            if (text.length() > 0) {
                text.append(',');
            }
            AttributeTypeAndValue[] values = rdn.getTypesAndValues();
            for (int i = 0; i < values.length; i++) {
                if (i > 0) {
                    text.append('+');
                }
                String type = values[i].type.value;
                text.append(NAMES.containsKey(type) ? NAMES.get(type) : type);
                text.append('=').append(valueToString(values[i].value));
            }
        }
        return text.toString();
    }

    /**
     * Types and values of one RDN in sorted order, values lower-cased with runs of spaces
     * collapsed, so a multi-valued RDN matches whatever order its set holds.
     */
    private static String canonical(RelativeDistinguishedName rdn) {
        AttributeTypeAndValue[] values = rdn.getTypesAndValues();
        String[] parts = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // Escaping happens before normalizing, so escapes are part of what is compared; a
            // value "  John   DOE " becomes "john doe".
            parts[i] = values[i].type.value + '='
                    + valueToString(values[i].value).toLowerCase(Locale.ROOT).trim().replaceAll("\\s+", " ");
        }
        // Sorting makes an RDN holding O then CN give the same string as one holding CN then O.
        Arrays.sort(parts);
        return String.join("+", parts);
    }

    /**
     * A string value with ,+"\<>;= escaped, and a leading '#' or space and a trailing space; any
     * other value as '#' and the hex of its encoding.
     */
    private static String valueToString(ASN1Encodable value) {
        // Only a RawPrimitive whose getString is not null prints as text; any other value goes to
        // the hex form.
        String text = value instanceof RawPrimitive ? ((RawPrimitive) value).getString() : null;
        if (text == null) {
            try {
                StringBuilder hex = new StringBuilder("#");
                for (byte b : value.toASN1Primitive().getEncoded()) {
                    // b & 0xff gives 0 to 255, so each byte is exactly two hex digits, a byte of
                    // -1 printing as ff.
                    hex.append(String.format("%02x", b & 0xff));
                }
                return hex.toString();
            } catch (IOException e) {
                throw new IllegalArgumentException("Other value has no encoded form");
            }
        }
        StringBuilder escaped = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            // The edge test is one flag, so a value " #a " prints as "\ #a\ ", and a lone space is
            // escaped once, not twice.
            boolean edge = (i == 0 && (c == '#' || c == ' ')) || (i == text.length() - 1 && c == ' ');
            if (edge || ",+\"\\<>;=".indexOf(c) >= 0) {
                escaped.append('\\');
            }
            escaped.append(c);
        }
        return escaped.toString();
    }
}
