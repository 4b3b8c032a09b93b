/*
 * Keeps the action bar's Up arrow in step with MainActivity's fragment back stack: after each
 * change the arrow is shown only while more than one entry is on the stack.
 */
package com.norlaria.bluelight;

import androidx.fragment.app.FragmentManager;

final class BackStackListener
    implements FragmentManager.OnBackStackChangedListener {
    final MainActivity activity;

    BackStackListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // With a single entry showUp is false; with two or more it is true.
        boolean showUp = fragmentManager.getBackStackEntryCount() > 1;
        androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
        // With no action bar there is nothing to update.
        if (actionBar == null)
            return;
        actionBar.setDisplayHomeAsUpEnabled(showUp);
    }
}
