package asn1;

import java.nio.charset.StandardCharsets;

/**
 * Any other value, kept as its tag and content octets: strings, NULL, tagged values.
 */
public final class RawPrimitive extends Asn1Primitive {
    public final int tag;
    public final byte[] octets;

    public RawPrimitive(int tag, byte[] octets) {
        this.tag = tag;
        this.octets = octets;
    }

    @Override
    public int tag() {
        return tag;
    }

    @Override
    public byte[] contents() {
        return octets.clone();
    }

    /**
     * The text of a string type (UTF8, printable, IA5, teletex, visible or BMP), else null.
     */
    public String getString() {
        switch (tag) {
            case 0x0c:
            case 0x13:
            case 0x14:
            case 0x16:
            case 0x1a:
                return new String(octets, tag == 0x0c ? StandardCharsets.UTF_8 : StandardCharsets.ISO_8859_1);
            case 0x1e:
                return new String(octets, StandardCharsets.UTF_16BE);
            default:
                return null;
        }
    }
}
