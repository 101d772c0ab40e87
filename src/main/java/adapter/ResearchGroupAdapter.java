package adapter;

import data.ResearchGroupData;

/**
 * The research groups list (shown by app.feed.MixedListAdapter); holds the callback its rows
 * report to.
 */
public final class ResearchGroupAdapter {

    /** Told which group was tapped. */
    public interface Listener {
        void onGroupClick(ResearchGroupData group);
    }
}
