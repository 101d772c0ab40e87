/*
 * Wraps an Android KeyEvent so that equality and hash code follow the wrapped event; anything that
 * is not a wrapper compares unequal.
 */
package input.keyevent

class KeyEventWrapper(
  val nativeEvent: android.view.KeyEvent
) {
  override fun equals(other: Any?): Boolean {
    val otherNativeEvent = other as? KeyEventWrapper
    return nativeEvent == otherNativeEvent?.nativeEvent
  }

  override fun hashCode(): Int {
    return nativeEvent.hashCode()
  }

  override fun toString(): String = "KeyEvent(nativeKeyEvent=$nativeEvent)"
}
