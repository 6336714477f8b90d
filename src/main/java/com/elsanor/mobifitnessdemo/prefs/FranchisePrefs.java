/*
 * Maps a navigation action string to its title through two parallel string-array resources.
 */
package com.elsanor.mobifitnessdemo.prefs;

import android.content.res.Resources;

import com.elsanor.mobifitnessdemo.R;
import com.elsanor.mobifitnessdemo.database.NavigationActionInfo;

import java.util.Arrays;

public class FranchisePrefs {

    private final Resources resources;

    public FranchisePrefs(Resources resources) {
        this.resources = resources;
    }

    public NavigationActionInfo findNavigationItemByAction(String action) {
        // navigation_titles must line up index by index with navigation_actions, so an action at
        // index 2 takes titles[2]. An unknown action gives -1 and so null.
        int index = Arrays.asList(resources.getStringArray(R.array.navigation_actions)).indexOf(action);
        return index < 0 ? null : new NavigationActionInfo(resources.getStringArray(R.array.navigation_titles)[index]);
    }
}
