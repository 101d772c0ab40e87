/*
 * Immutable pair of a library name and a version string, used as a set element by
 * UserAgentVersionPublisher; equality and hashing use both fields, so two instances holding the
 * same pair count as one entry.
 */
package app.ui.tracking;

public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        // Only version is checked, so a null version fails at construction with
        // NullPointerException.
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return libraryName.equals(that.libraryName) && version.equals(that.version);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines both field hashes with 1000003 by XOR and multiplication, so equal pairs give
        // equal hashes.
        return (libraryName.hashCode() ^ 1000003) * 1000003 ^ version.hashCode();
    }

    @Override
    public final String toString() {
        return com.yubico.yubikit.core.a_2.l(new StringBuilder("LibraryVersion{libraryName=").append(libraryName)
                .append(", version="), version, "}");
    }
}
