package params;

/**
 * A qTESLA public key: its security category (5 or 6) and its bytes.
 */
public final class QTeslaPublicKeyParams {
    public final int securityCategory;
    public final byte[] publicData;

    public QTeslaPublicKeyParams(int securityCategory, byte[] publicData) {
        this.securityCategory = securityCategory;
        this.publicData = publicData;
    }
}
