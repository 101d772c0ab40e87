/*
 * Parses BER-encoded bytes into an AsnObject once at construction and compares wrappers by that
 * parsed value, so wrappers with equal parsed structures are equal and share a hash code.
 */
package app.crypto;

import java.io.IOException;

import asn1.Asn1Primitive;

import app.keys.AsnObject;

public final class ParsedKeyWrapper {
   public final AsnObject parsed;

   public ParsedKeyWrapper(byte[] ber) throws IOException {
      // Cast and argument errors raised while reading the structure are rethrown as
      // CryptoParseException with a malformed data message and the original cause.
      try {
         this.parsed = AsnObject.from(Asn1Primitive.fromBytes(ber));
      } catch (ClassCastException ex) {
         throw new app.errors.CryptoParseException("malformed data: " + ex.getMessage(), ex, 1);
      } catch (IllegalArgumentException ex) {
         throw new app.errors.CryptoParseException("malformed data: " + ex.getMessage(), ex, 1);
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof ParsedKeyWrapper)) {
         return false;
      } else {
         ParsedKeyWrapper another = (ParsedKeyWrapper) other;
         return this.parsed.equals(another.parsed);
      }
   }

   @Override
   public final int hashCode() {
      return this.parsed.hashCode();
   }
}
