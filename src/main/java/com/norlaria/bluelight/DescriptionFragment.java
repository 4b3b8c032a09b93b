/*
 * Static screen that is pushed from the navigation drawer and popped again by the toolbar's home
 * button. onCreateView turns on the options menu, and that lets onOptionsItemSelected receive the
 * home click. onAttach requires the host to implement FragmentCallbacks and holds it as the
 * listener until onDetach. onDestroyView empties the view cache.
 */
package com.norlaria.bluelight;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

public final class DescriptionFragment extends androidx.fragment.app.Fragment {
    public static final Companion Companion = new Companion(null);
    private FragmentCallbacks listener;
    private HashMap cache;

    /**
     * Safe to call before anything is cached; a null map is skipped.
     */
    public void clearCache() {
        HashMap map = this.cache;
        if (map != null) {
            map.clear();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.setHasOptionsMenu(true);
        return inflater.inflate(com.norlaria.bluelight.R.layout.fragment_description, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast on attach, so a host without the callback interface crashes right away and
        // not later when the listener is used.
        if (context instanceof FragmentCallbacks) {
            this.listener = (FragmentCallbacks) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getArguments();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home pops this fragment off the back stack, where the drawer's transaction put it; the
        // event still goes on to super.
        if (item.getItemId() == android.R.id.home) {
            androidx.fragment.app.FragmentManager manager = this.getFragmentManager();
            if (manager != null) {
                manager.popBackStack();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearCache();
    }

    /**
     * Holds no members; the constructor taking a marker only delegates to the private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }
}
