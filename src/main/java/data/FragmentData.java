package data;

import androidx.fragment.app.Fragment;

/**
 * A screen to show and the name it is shown under (its tab title or its back stack name).
 */
public class FragmentData {
    private final Fragment fragment;
    private final String name;

    public FragmentData(Fragment fragment, String name) {
        this.fragment = fragment;
        this.name = name;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public String getName() {
        return name;
    }
}
