/*
 * Checks the app's ASN.1 readers against encodings made by Bouncy Castle. Three kinds of input are
 * covered: an X.500 name parsed into a DistinguishedName, X9 EC parameters read from named curves,
 * and a PEM body written and read back with Bouncy Castle's PEM classes. Each test builds DER with
 * Bouncy Castle and feeds it through Asn1Primitive or Asn1Sequence. It then compares the result
 * with what Bouncy Castle itself reports.
 */
package crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import app.asn1.x500.DistinguishedName;
import asn1.Asn1Primitive;
import asn1.Asn1Sequence;
import ecparams.X9ECParameters;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import model.pem.NameValuePair;
import model.pem.PemBody;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x9.ECNamedCurveTable;
import org.bouncycastle.util.encoders.Hex;
import org.bouncycastle.util.io.pem.PemObject;
import org.bouncycastle.util.io.pem.PemReader;
import org.bouncycastle.util.io.pem.PemWriter;
import org.junit.Test;

/** X.500 names, EC parameters and PEM objects. */
public class Asn1Test {

    @Test
    public void x500NameParsesAndPrints() throws Exception {
        byte[] der = new X500Name("CN=Fan Club+UID=7,O=Clube,C=BR").getEncoded();
        // The bytes are parsed by Asn1Primitive.fromBytes, and getInstance builds the name from
        // that primitive.
        DistinguishedName name = DistinguishedName.getInstance(Asn1Primitive.fromBytes(der));

        assertEquals("CN=Fan Club+UID=7,O=Clube,C=BR", name.toString());
        // The re-encoding must match byte for byte, including the two-valued first RDN joined by
        // +.
        assertArrayEquals(der, name.getEncoded());
        DistinguishedName other = DistinguishedName.getInstance(
                Asn1Primitive.fromBytes(new X500Name("CN=fan  club+UID=7,O=CLUBE,C=br").getEncoded()));
        // The two names differ in case and by a doubled space, yet they compare equal with equal
        // hashes, so the comparison normalises both. Dropping UID=7 from the first RDN makes the
        // names unequal.
        assertEquals(name, other);
        assertEquals(name.hashCode(), other.hashCode());
        assertNotEquals(name, DistinguishedName.getInstance(
                Asn1Primitive.fromBytes(new X500Name("CN=Fan Club,O=Clube,C=BR").getEncoded())));
    }

    @Test
    public void x9ParametersOfPrimeAndBinaryCurvesAreRead() throws Exception {
        // secp256r1 lies over a prime field and sect163k1 and sect233k1 over binary fields, so
        // both field branches of the reader are run.
        for (String curve : new String[]{"secp256r1", "sect163k1", "sect233k1"}) {
            byte[] der = ECNamedCurveTable.getByName(curve).toASN1Primitive().getEncoded();
            assertNotNull(X9ECParameters.fromSequence(Asn1Sequence.getInstance(der)));
        }
        assertNull(X9ECParameters.fromSequence(null));
    }

    @Test
    public void x9ParametersKeepTheCurveBasePointOrderCofactorAndSeed() throws Exception {
        org.bouncycastle.asn1.x9.X9ECParameters named = ECNamedCurveTable.getByName("secp256r1");
        X9ECParameters read = X9ECParameters.fromSequence(Asn1Sequence.getInstance(named.toASN1Primitive().getEncoded()));
        // A prime curve's q is the field characteristic; the base point is kept as raw octets and
        // compared with the point encoding.
        assertEquals(named.getCurve().getField().getCharacteristic(), ((ec.PrimeCurve) read.curve).q);
        assertEquals(named.getCurve().getB().toBigInteger(), read.curve.coefficientB);
        assertArrayEquals(named.getBaseEntry().getPointEncoding(), ((asn1.Asn1Octets) read.basePoint).octets);
        assertEquals(named.getN(), read.n);
        assertEquals(named.getH(), read.h);
        assertArrayEquals(named.getSeed(), read.seed);
    }

    @Test
    public void x9ParametersRejectBadVersionAndBasis() throws Exception {
        ASN1Sequence good = (ASN1Sequence) ECNamedCurveTable.getByName("sect163k1").toASN1Primitive();
        ASN1EncodableVector version2 = new ASN1EncodableVector();
        version2.add(new ASN1Integer(2));
        // Copies every element after the version, so only the version differs from valid
        // parameters.
        for (int i = 1; i < good.size(); i++) {
            version2.add(good.getObjectAt(i));
        }
        assertRejected(new DERSequence(version2).getEncoded(), "bad version in X9ECParameters");

        // sect163k1's basis k1=3, k2=6, k3=7 turned into 6, 3, 7.
        byte[] der = good.getEncoded();
        // Swapping the first two basis values in the hex text keeps the DER the same length and
        // otherwise intact, so only the k1 < k2 rule can reject it.
        byte[] swapped = Hex.decode(Hex.toHexString(der).replace("3009020103020106020107", "3009020106020103020107"));
        assertRejected(swapped, "k2 must be > k1");
    }

    private static void assertRejected(byte[] der, String message) {
        try {
            X9ECParameters.fromSequence(Asn1Sequence.getInstance(der));
            // fail() throws an AssertionError, which the catch does not take, so accepted input
            // ends the test.
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals(message, e.getMessage());
        }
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
        // Closing the writer in try-with-resources flushes it before the output is read.
        try (PemWriter writer = new PemWriter(out)) {
            writer.writeObject(body);
        }
        // The header line, a blank line, then the 9 content bytes as 12 Base64 characters with no
        // padding.
        assertEquals("-----BEGIN ENCRYPTED KEY-----\nProc-Type: 4,ENCRYPTED\n\na2V5IGJ5dGVz\n"
                + "-----END ENCRYPTED KEY-----\n", out.toString());
        PemObject read = new PemReader(new java.io.StringReader(out.toString())).readPemObject();
        assertArrayEquals(body.content, read.getContent());
    }
}
