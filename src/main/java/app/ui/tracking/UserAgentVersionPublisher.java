/*
 * Builds a user agent string of name/version tokens. The versions passed to the constructor are
 * formatted once, and each getUserAgent call appends the versions currently in the registry's set,
 * read under a lock on that set. Both parts go through formatVersions, giving a form such as
 * core/1.0 ui/2.1, followed by one space and the registry's tokens when the registry is non-empty.
 */
package app.ui.tracking;

import com.google.firebase.platforminfo.UserAgentPublisher;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentVersionPublisher implements UserAgentPublisher {

    public final String userAgent;
    public final ActionListener versionRegistry;

    public UserAgentVersionPublisher(Set<LibraryVersion> versions, ActionListener versionRegistry) {
        // The string is fixed for the object's life, so later changes to the passed set do not
        // alter it.
        this.userAgent = formatVersions(versions);
        this.versionRegistry = versionRegistry;
    }

    @Override
    public final String getUserAgent() {
        ActionListener registry = this.versionRegistry;
        Set<LibraryVersion> regVersions;
        // Locks the registry's set while copying it; the wrapper is a read-only view of the copy.
        synchronized ((HashSet) registry.versions) {
            regVersions = Collections.unmodifiableSet(new HashSet<LibraryVersion>((HashSet) registry.versions));
        }
        // An empty registry gives only the fixed part, with no trailing space.
        if (regVersions.isEmpty()) {
            return userAgent;
        } else {
            StringBuilder sb = new StringBuilder().append(userAgent).append(' ');
            // the registered versions are read again for the appended part
            Set<LibraryVersion> currentVersions;
            synchronized ((HashSet) registry.versions) {
                currentVersions = Collections.unmodifiableSet(new HashSet<LibraryVersion>((HashSet) registry.versions));
            }
            return sb.append(formatVersions(currentVersions)).toString();
        }
    }

    public static String formatVersions(Set<LibraryVersion> versions) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersion> li = versions.iterator();
        while (li.hasNext()) {
            LibraryVersion lib = li.next();
            sb.append(lib.libraryName);
            sb.append('/');
            sb.append(lib.version);
            // The space goes only between tokens, so one version gives core/1.0 and an empty set
            // gives the empty string.
            if (li.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
