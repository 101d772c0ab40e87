package keyspec;

/**
 * A SPHINCS-256 public key: its bytes and the name of its tree digest, or null.
 */
public final class PublicKeyParams {
    public final byte[] publicKeyData;
    public final String digest;

    public PublicKeyParams(byte[] publicKeyData, String digest) {
        this.publicKeyData = publicKeyData;
        this.digest = digest;
    }
}
