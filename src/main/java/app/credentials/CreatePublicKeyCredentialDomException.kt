/*
 * Wraps a DOM error kind in a typed exception whose type string is a fixed credential-creation
 * prefix followed by the error kind's type.
 */
package app.credentials

import domerrors.DomErrorKind
import exceptions.TypedException

class CreatePublicKeyCredentialDomException : TypedException {
    constructor(error: DomErrorKind, msg: CharSequence?) :
        super(
            msg,
            "androidx.credentials.TYPE_CREATE_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/${error.type}"
                .also { require(it.length > 0) { "type must not be empty" } }
        )
}
