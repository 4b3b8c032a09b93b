package com.norlaria.bluelight;

import androidx.fragment.app.FragmentManager;

final class BackStackListener
    implements FragmentManager.OnBackStackChangedListener {
    final MainActivity activity;

    BackStackListener(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public final void onBackStackChanged() {
        FragmentManager fragmentmanager = activity.getSupportFragmentManager();
        boolean flag;
        // An empty stack or a single entry gives false.
        if (fragmentmanager.getBackStackEntryCount() > 1)
            flag = true;
        else
            flag = false;
        androidx.appcompat.app.ActionBar actionbar;
        if (flag)
        {
            actionbar = activity.getSupportActionBar();
            if (actionbar == null)
                return;
        } else
        {
            actionbar = activity.getSupportActionBar();
            if (actionbar == null)
                return;
        }
        actionbar.setDisplayHomeAsUpEnabled(flag);
    }
}
