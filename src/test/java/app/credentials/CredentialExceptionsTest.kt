/*
 * Checks that the two public-key credential DOM exceptions belong to the shared exception types
 * and keep the message they were given, null included.
 */
package app.credentials

import domerrors.DomErrorKind
import exceptions.TypedException
import exceptions.TypedFailure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CredentialExceptionsTest {
    /**
     * An anonymous DomErrorKind built only from its type string, which is enough to construct
     * either exception.
     */
    private val notAllowed = object : DomErrorKind("androidx.credentials.TYPE_NOT_ALLOWED_ERROR") {}

    @Test
    fun domExceptionsAreCaughtAsCredentialFailuresWithTheCallersMessage() {
        val get: Exception = GetPublicKeyCredentialDomException(notAllowed, "user cancelled")
        assertTrue(get is TypedFailure)
        assertEquals("user cancelled", get.message)
        val create: Exception = CreatePublicKeyCredentialDomException(notAllowed, null)
        assertTrue(create is TypedException)
        assertNull(create.message)
    }
}
