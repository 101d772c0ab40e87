/*
 * Builds the get-credential counterpart of the DOM exception: the type string is a fixed
 * get-credential prefix followed by the error kind's type, and it is passed to the superclass
 * together with the message.
 */
package app.credentials

import domerrors.DomErrorKind
import exceptions.TypedFailure as GetPublicKeyCredentialFailure

class GetPublicKeyCredentialDomException : GetPublicKeyCredentialFailure {

    constructor(error: DomErrorKind, msg: CharSequence?) :
            super(
                msg,
                "androidx.credentials.TYPE_GET_PUBLIC_KEY_CREDENTIAL_DOM_EXCEPTION/${error.type}"
                    .also { require(it.length > 0) { "type must not be empty" } }
            )

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
