package keyspec;

/**
 * A SPHINCS-256 private key: its bytes and the name of its tree digest, or null.
 */
public final class PrivateKeyParams {
    public final byte[] privateKeyData;
    public final String digest;

    public PrivateKeyParams(byte[] privateKeyData, String digest) {
        this.privateKeyData = privateKeyData;
        this.digest = digest;
    }
}
