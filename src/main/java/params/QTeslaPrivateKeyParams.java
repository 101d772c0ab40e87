package params;

/**
 * A qTESLA private key: its security category (5 or 6) and its secret bytes.
 */
public final class QTeslaPrivateKeyParams {
    public final int securityCategory;
    public final byte[] secret;

    public QTeslaPrivateKeyParams(int securityCategory, byte[] secret) {
        this.securityCategory = securityCategory;
        this.secret = secret;
    }
}
