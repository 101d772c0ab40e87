/*
 * Checks that the publisher's user agent joins name/version pairs with spaces, with the fixed
 * versions first.
 */
package tracking;

import static org.junit.Assert.assertEquals;

import app.ui.tracking.ActionListener;
import app.ui.tracking.LibraryVersion;
import app.ui.tracking.UserAgentVersionPublisher;
import java.util.Collections;
import org.junit.Test;

public class UserAgentVersionPublisherTest {

    @Test
    public void versionsRegisteredLaterFollowTheFixedOnes() {
        ActionListener registry = new ActionListener(0);
        UserAgentVersionPublisher publisher = new UserAgentVersionPublisher(
                Collections.singleton(new LibraryVersion("fire-core", "20.4.2")), registry);
        assertEquals("fire-core/20.4.2", publisher.getUserAgent());
        // The version is added to the registry after the publisher was built, yet it shows up on
        // the next call.
        registry.versions.add(new LibraryVersion("kotlin", "2.2.21"));
        assertEquals("fire-core/20.4.2 kotlin/2.2.21", publisher.getUserAgent());
    }
}
