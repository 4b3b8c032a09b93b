package com.norlaria.bluelight;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;

/**
 * Drawer page; the host activity must implement FragmentCallbacks or attaching throws.
 */
public final class DescriptionFragment extends androidx.fragment.app.h {
    public static final Companion Companion = new Companion(null);
    private FragmentCallbacks listener;
    private HashMap cache;

    /**
     * Does nothing while cache is still null.
     */
    public void clearCache() {
        HashMap map = this.cache;
        if (map != null) {
            map.clear();
        }

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.g(true);
        return inflater.inflate(com.norlaria.bluelight.R.layout.fragment_description, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);
    }

    @Override
    public void a(Context context) {
        super.a(context);
        // A host without FragmentCallbacks fails at attach, not later.
        if (context instanceof FragmentCallbacks) {
            this.listener = (FragmentCallbacks) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void S() {
        super.S();
        // Dropping the host reference keeps the detached fragment from holding the activity.
        this.listener = null;
    }

    @Override
    public void c(Bundle savedInstanceState) {
        super.c(savedInstanceState);
        this.l();
    }

    @Override
    public boolean b(MenuItem item) {
        // The home item goes to the fragment manager only when one is attached; every item still
        // reaches super.
        if (item.getItemId() == android.R.id.home) {
            androidx.fragment.app.n manager = this.s();
            if (manager != null) {
                manager.e();
            }
        }

        return super.b(item);
    }

    @Override
    public void R() {
        super.R();
        this.clearCache();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(d.e.b.e marker) {
            this();
        }
    }
}
