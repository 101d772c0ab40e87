/*
 * Types an eleven-digit number into a field watched by a mask watcher, one character at a time. It
 * checks that the dot and dash literals of the pattern end up between the digits.
 */
package app.photo;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MaskTextWatcherTest {

    @Test
    public void typedCpfIsLaidOverTheMask() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new MaskTextWatcher("###.###.###-##", field));
        // Each append fires the watcher again on a growing text; the 11 digits fill the 11 #
        // slots, giving 14 characters in all.
        for (char digit : "12345678909".toCharArray()) {
            field.append(String.valueOf(digit));
        }
        assertEquals("123.456.789-09", field.getText().toString());
    }
}
