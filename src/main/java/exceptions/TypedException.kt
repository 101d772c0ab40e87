/*
 * Abstract exception; a null errorMessage gives a null message.
 */
package exceptions

abstract class TypedException(errorMessage: CharSequence?, type: String) :
    Exception(errorMessage?.toString())
