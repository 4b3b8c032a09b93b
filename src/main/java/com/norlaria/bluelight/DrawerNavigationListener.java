/*
 * Drawer menu handler with three actions. It can stop the service and close the app, push the
 * description screen, or open the app's store page. It returns true for every item, known or not,
 * so the drawer always marks the tapped item as selected.
 */
package com.norlaria.bluelight;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

final class DrawerNavigationListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        switch(item.getItemId()) {
            case R.id.close:
                // The service gets the destroy command before finish, so it is stopped even though
                // the activity is going away.
                this.activity.startBluelightServiceUnchecked("destroy");
                this.activity.finish();
                break;
            case R.id.license:
                DescriptionFragment f = new DescriptionFragment();
                androidx.fragment.app.FragmentTransaction transaction = this.activity.getSupportFragmentManager().beginTransaction();
                // Fade in for the new fragment and fade out for the one it replaces; no pop
                // animations are set.
                int enter = android.R.anim.fade_in;
                int exit = android.R.anim.fade_out;
                transaction.setCustomAnimations(enter, exit);
                transaction.replace(R.id.fragmentContainer, f);
                // The named back stack entry is what the description fragment's home button pops.
                transaction.addToBackStack("DescriptionFragment");
                transaction.commit();
                DrawerLayout layout = (DrawerLayout) this.activity.findCachedViewById(ResourceIds.drawer_layout);
                // The drawer is closed only if the layout is found; the navigation view is looked
                // up only inside that check.
                if (layout != null) {
                    NavigationView navigationView = (NavigationView) this.activity.findCachedViewById(ResourceIds.navigation_view);
                    layout.closeDrawer(navigationView);
                }
                break;
            case R.id.play_store:
                Activity activity = this.activity;
                // The store link comes from a string resource and opens in any app that handles
                // ACTION_VIEW for that URI.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(this.activity.getString(R.string.app_url)));
                activity.startActivity(intent);
                break;
        }

        return true;
    }

    DrawerNavigationListener(MainActivity activity) {
        this.activity = activity;
    }
}
