package app.errors;

import java.io.IOException;

/**
 * Data that could not be parsed; kind tells which structure failed (1: a parsed key).
 */
public final class CryptoParseException extends IOException {
    public final int kind;

    public CryptoParseException(String message, Throwable cause, int kind) {
        super(message, cause);
        this.kind = kind;
    }
}
