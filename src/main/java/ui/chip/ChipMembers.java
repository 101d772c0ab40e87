package ui.chip;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import com.google.android.material.chip.Chip;

/**
 * Reads the members of Material's Chip that the chip helpers use. Chip keeps them private, so
 * they are reached by their names.
 */
final class ChipMembers {
    private ChipMembers() {
    }

    /** The value of a field of the chip, or of a static field when chip is null. */
    static Object field(Chip chip, String name) {
        try {
            Field field = Chip.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The result of a method of the chip that takes no arguments. */
    static Object call(Chip chip, String name) {
        try {
            Method method = Chip.class.getDeclaredMethod(name);
            method.setAccessible(true);
            return method.invoke(chip);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
