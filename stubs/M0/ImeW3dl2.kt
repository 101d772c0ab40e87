// Stand-in for Compose's shrunk text-input types (M0): l is ImeAction (the action an IME key performs, by its
// int value); m_2 is ImeOptions, whose e is the IME action the text field asks the keyboard for.
package M0

data class l(@JvmField val value: Int)

class m_2(@JvmField val e: Int)
