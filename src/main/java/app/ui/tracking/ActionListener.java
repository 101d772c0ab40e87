package app.ui.tracking;

import java.util.HashSet;

import adapter.AdapterVideos$Listener;
import data.VideosData;

/**
 * Merged holder; kind picks its use. Kind 0 is the process-wide registry of library versions that
 * {@link UserAgentVersionPublisher} appends to the user agent; other kinds keep the owner they act for.
 */
public final class ActionListener implements AdapterVideos$Listener {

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

    /** Kind 21: a video tapped in a category's row goes on to the owner, the video list's listener. */
    @Override
    public void onVideoClick(VideosData video) {
        if (kind == 21) {
            ((AdapterVideos$Listener) owner).onVideoClick(video);
        }
    }

    /** Kind 21: a category's "see all" goes on to the owner, the video list's listener. */
    @Override
    public void openCategory(String categoryId, String categoryName) {
        if (kind == 21) {
            ((AdapterVideos$Listener) owner).openCategory(categoryId, categoryName);
        }
    }
}
