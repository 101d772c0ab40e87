package app.ui.tracking;

import java.util.HashSet;

/**
 * Merged holder; kind picks its use. Kind 0 is the process-wide registry of library versions that
 * {@link UserAgentVersionPublisher} appends to the user agent; other kinds keep the owner they act for.
 */
public final class ActionListener {

    /** The one kind 0 registry, created on first use. */
    public static volatile ActionListener instance;

    public final Object owner;
    public final int kind;
    /** The versions registered so far; callers lock the set while reading it. */
    public final HashSet<LibraryVersion> versions = new HashSet<>();

    public ActionListener(int kind) {
        this(null, kind);
    }

    public ActionListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
