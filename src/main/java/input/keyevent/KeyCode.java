/*
 * Wraps a long key code in a value type, and when the class loads it fills constants for common
 * keys by passing platform key numbers to KeyCodes.fromNativeCode. Equality, hashing and printing
 * depend only on the wrapped value, so two instances built from the same code can stand in for
 * each other as map or set keys. The static block also makes many calls whose results are not
 * kept; their only effect is whatever those calls do at class load.
 */
package input.keyevent;

import keycodes.KeyCodes;

public final class KeyCode {
    /**
     * Set to 0 at the start of the static block and never read anywhere in this class.
     */
    public static final int STABILITY;
    /**
     * Each key constant is whatever KeyCodes.fromNativeCode returns for the number on its
     * assignment in the static block. For example, KeyEnter comes from 66 and KeyTab from 61.
     */
    public static final long KeyBack;
    public static final long KeyDirectionUp;
    public static final long KeyDirectionDown;
    public static final long KeyDirectionLeft;
    public static final long KeyDirectionRight;
    public static final long KeyDirectionCenter;
    public static final long KeyTab;
    public static final long KeyEnter;
    public static final long KeyEscape;
    public static final long KeyPageUp;
    public static final long KeyPageDown;
    public static final long KeyNumPadEnter;
    /**
     * The wrapped code is final, so a KeyCode never changes after construction and its hash stays
     * stable inside sets and maps.
     */
    public final long keyCode;

    // Resolves the platform key codes; results not assigned to a field are discarded.
    static {
        STABILITY = 0;
        KeyCodes.fromNativeCode(0);
        KeyCodes.fromNativeCode(1);
        KeyCodes.fromNativeCode(2);
        KeyCodes.fromNativeCode(3);
        KeyBack = KeyCodes.fromNativeCode(4);
        com.yubico.yubikit.core.a_2.o(259, 260, 261, 262, 263);
        com.yubico.yubikit.core.a_2.o(280, 281, 282, 283, 5);
        KeyCodes.fromNativeCode(6);
        // The numbers 19 to 23 are consecutive and map in order to up, down, left, right and
        // centre.
        KeyDirectionUp = KeyCodes.fromNativeCode(19);
        KeyDirectionDown = KeyCodes.fromNativeCode(20);
        KeyDirectionLeft = KeyCodes.fromNativeCode(21);
        KeyDirectionRight = KeyCodes.fromNativeCode(22);
        KeyDirectionCenter = KeyCodes.fromNativeCode(23);
        com.yubico.yubikit.core.a_2.o(268, 269, 270, 271, 24);
        com.yubico.yubikit.core.a_2.o(25, 26, 27, 28, 7);
        com.yubico.yubikit.core.a_2.o(8, 9, 10, 11, 12);
        com.yubico.yubikit.core.a_2.o(13, 14, 15, 16, 81);
        com.yubico.yubikit.core.a_2.o(69, 17, 70, 18, 29);
        com.yubico.yubikit.core.a_2.o(30, 31, 32, 33, 34);
        com.yubico.yubikit.core.a_2.o(35, 36, 37, 38, 39);
        com.yubico.yubikit.core.a_2.o(40, 41, 42, 43, 44);
        com.yubico.yubikit.core.a_2.o(45, 46, 47, 48, 49);
        com.yubico.yubikit.core.a_2.o(50, 51, 52, 53, 54);
        com.yubico.yubikit.core.a_2.o(55, 56, 57, 58, 59);
        KeyCodes.fromNativeCode(60);
        KeyTab = KeyCodes.fromNativeCode(61);
        KeyCodes.fromNativeCode(62);
        KeyCodes.fromNativeCode(63);
        KeyCodes.fromNativeCode(64);
        KeyCodes.fromNativeCode(65);
        // 66 is the same number ActivityKeyListener compares against when it detects Enter.
        KeyEnter = KeyCodes.fromNativeCode(66);
        KeyCodes.fromNativeCode(67);
        // 112 is resolved just before 111, but only the result for 111 is kept, as KeyEscape.
        KeyCodes.fromNativeCode(112);
        KeyEscape = KeyCodes.fromNativeCode(111);
        com.yubico.yubikit.core.a_2.o(113, 114, 115, 116, 117);
        com.yubico.yubikit.core.a_2.o(118, 119, 120, 121, 122);
        com.yubico.yubikit.core.a_2.o(123, 124, 277, 278, 279);
        com.yubico.yubikit.core.a_2.o(68, 71, 72, 76, 73);
        com.yubico.yubikit.core.a_2.o(74, 75, 77, 78, 79);
        KeyCodes.fromNativeCode(80);
        KeyCodes.fromNativeCode(82);
        KeyCodes.fromNativeCode(83);
        KeyCodes.fromNativeCode(84);
        // Page up and page down come from the adjacent numbers 92 and 93.
        KeyPageUp = KeyCodes.fromNativeCode(92);
        KeyPageDown = KeyCodes.fromNativeCode(93);
        com.yubico.yubikit.core.a_2.o(94, 95, 96, 97, 98);
        com.yubico.yubikit.core.a_2.o(99, 100, 101, 102, 103);
        com.yubico.yubikit.core.a_2.o(104, 105, 106, 107, 108);
        com.yubico.yubikit.core.a_2.o(109, 110, 188, 189, 190);
        com.yubico.yubikit.core.a_2.o(191, 192, 193, 194, 195);
        com.yubico.yubikit.core.a_2.o(196, 197, 198, 199, 200);
        com.yubico.yubikit.core.a_2.o(201, 202, 203, 125, 131);
        com.yubico.yubikit.core.a_2.o(132, 133, 134, 135, 136);
        com.yubico.yubikit.core.a_2.o(137, 138, 139, 140, 141);
        com.yubico.yubikit.core.a_2.o(142, 143, 144, 145, 146);
        com.yubico.yubikit.core.a_2.o(147, 148, 149, 150, 151);
        com.yubico.yubikit.core.a_2.o(152, 153, 154, 155, 156);
        KeyCodes.fromNativeCode(157);
        KeyCodes.fromNativeCode(158);
        KeyCodes.fromNativeCode(159);
        // Numeric-keypad Enter is resolved from its own number, 160, rather than sharing 66 with
        // KeyEnter, so code that checks only KeyEnter does not cover it.
        KeyNumPadEnter = KeyCodes.fromNativeCode(160);
        com.yubico.yubikit.core.a_2.o(161, 162, 163, 126, 127);
        com.yubico.yubikit.core.a_2.o(85, 86, 130, 87, 88);
        com.yubico.yubikit.core.a_2.o(89, 90, 128, 222, 129);
        com.yubico.yubikit.core.a_2.o(226, 272, 273, 274, 275);
        com.yubico.yubikit.core.a_2.o(91, 164, 165, 166, 167);
        com.yubico.yubikit.core.a_2.o(168, 169, 170, 171, 172);
        com.yubico.yubikit.core.a_2.o(173, 174, 175, 176, 177);
        com.yubico.yubikit.core.a_2.o(178, 179, 180, 181, 182);
        com.yubico.yubikit.core.a_2.o(183, 184, 185, 186, 187);
        com.yubico.yubikit.core.a_2.o(204, 205, 206, 207, 208);
        com.yubico.yubikit.core.a_2.o(209, 210, 211, 212, 213);
        com.yubico.yubikit.core.a_2.o(214, 215, 216, 217, 218);
        com.yubico.yubikit.core.a_2.o(219, 220, 221, 223, 224);
        com.yubico.yubikit.core.a_2.o(276, 225, 229, 230, 231);
        com.yubico.yubikit.core.a_2.o(232, 233, 234, 235, 236);
        com.yubico.yubikit.core.a_2.o(237, 238, 239, 240, 241);
        com.yubico.yubikit.core.a_2.o(242, 243, 244, 245, 246);
        com.yubico.yubikit.core.a_2.o(247, 248, 249, 250, 251);
        com.yubico.yubikit.core.a_2.o(252, 253, 254, 255, 256);
        com.yubico.yubikit.core.a_2.o(257, 258, 264, 265, 266);
        com.yubico.yubikit.core.a_2.o(267, 284, 285, 286, 287);
        KeyCodes.fromNativeCode(288);
    }

    public KeyCode(long keyCode) {
        this.keyCode = keyCode;
    }

    /**
     * Compares raw long codes without building KeyCode instances. For example, isSameCode(KeyTab,
     * KeyTab) is true and isSameCode(KeyTab, KeyEnter) is false whenever the two resolved values
     * differ.
     */
    public static final boolean isSameCode(long j, long j2) {
        return j == j2;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only another KeyCode holding the same value is equal, so null or a Long holding the same
        // number gives false.
        return (obj instanceof KeyCode) && this.keyCode == ((KeyCode) obj).keyCode;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals because it hashes nothing but keyCode. Long.hashCode folds the
        // upper and lower 32 bits together with XOR.
        return Long.hashCode(this.keyCode);
    }

    @Override
    public final String toString() {
        // For example, a KeyCode built with 5 prints as "Key code: 5".
        return "Key code: " + this.keyCode;
    }
}
