package crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.asn1.x500.DistinguishedName;
import asn1.Asn1Primitive;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import model.pem.NameValuePair;
import model.pem.PemBody;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemReader;
import org.bouncycastle.util.io.pem.PemWriter;
import org.junit.Test;

/** X.500 names, EC parameters and PEM objects. */
public class Asn1Test {

    @Test
    public void x500NameParsesAndPrints() throws Exception {
        byte[] der = new X500Name("CN=Fan Club+UID=7,O=Clube,C=BR").getEncoded();
        DistinguishedName name = DistinguishedName.getInstance(Asn1Primitive.fromBytes(der));

        assertEquals("CN=Fan Club+UID=7,O=Clube,C=BR", name.toString());
        assertArrayEquals(der, name.getEncoded());
        DistinguishedName other = DistinguishedName.getInstance(
                Asn1Primitive.fromBytes(new X500Name("CN=fan  club+UID=7,O=CLUBE,C=br").getEncoded()));
        assertEquals(name, other);
        assertEquals(name.hashCode(), other.hashCode());
        assertNotEquals(name, DistinguishedName.getInstance(
                Asn1Primitive.fromBytes(new X500Name("CN=Fan Club,O=Clube,C=BR").getEncoded())));
    }

    @Test
    public void pemCarriesHeadersAndBody() throws Exception {
        PemBody body = new PemBody();
        body.name = "ENCRYPTED KEY";
        NameValuePair header = new NameValuePair();
        header.name = "Proc-Type";
        header.value = "4,ENCRYPTED";
        body.entries = Arrays.asList(header);
        body.content = "key bytes".getBytes(StandardCharsets.US_ASCII);

        StringWriter out = new StringWriter();
        try (PemWriter writer = new PemWriter(out)) {
            writer.writeObject(body);
        }
        assertEquals("-----BEGIN ENCRYPTED KEY-----\nProc-Type: 4,ENCRYPTED\n\na2V5IGJ5dGVz\n"
                + "-----END ENCRYPTED KEY-----\n", out.toString());
        PemObject read = new PemReader(new java.io.StringReader(out.toString())).readPemObject();
        assertArrayEquals(body.content, read.getContent());
    }
}
