/*
 * Inflates the fragment_ad layout and, once the view exists, loads a banner ad into the AdView
 * found in it. View lookups go through getViewById, which memoizes each result in cachedViews.
 * onDestroyView empties that cache, so a later view hierarchy is never given views from the
 * destroyed one. The host must implement FragmentCallbacks; onAttach checks this and onDetach
 * drops the reference.
 */
package com.norlaria.bluelight;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import java.util.HashMap;

/**
 * A simple [Fragment] subclass.
 * Use the [AdFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
public final class AdFragment extends Fragment {
    private String firstParam;
    private String secondParam;
    /**
     * Holds the host while it implements FragmentCallbacks; reset to null in onDetach().
     */
    private FragmentCallbacks adListener;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the hierarchy being torn down, and clearing them makes the next
        // getViewById search the new view instead.
        clearViews();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the host reference so the detached fragment no longer holds the activity.
        this.adListener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(com.norlaria.bluelight.R.layout.fragment_ad, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without FragmentCallbacks fails at attach time with a RuntimeException rather
        // than later.
        if(!(context instanceof FragmentCallbacks)) {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        } else {
            this.adListener = (FragmentCallbacks)context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() is already set when onViewCreated runs, so the lookup below searches the new
        // layout; a default AdRequest asks for an ad with no extra targeting.
        final AdRequest adRequest = new AdRequest.Builder().build();
        ((AdView) getViewById(ResourceIds.adView)).loadAd(adRequest);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        // newInstance passes no arguments bundle, so for fragments made by it both params stay
        // null.
        if(arguments != null) {
            this.firstParam = arguments.getString("param1");
            this.secondParam = arguments.getString("param2");
        }

    }

    private HashMap cachedViews;

    // Looks up a view of this fragment's layout once and caches it by id.
    public View getViewById(int id) {
        // The cache is created on the first lookup.
        if(this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        // The int id is boxed to an Integer key.
        View view = (View)this.cachedViews.get(id);
        // Null means the id was either never looked up or was cached as null, and in both cases
        // the lookup is retried.
        if(view == null) {
            View root = this.getView();
            // Before onCreateView or after the view is destroyed there is no root, so null is
            // returned and nothing is cached.
            if(root == null) {
                return null;
            }

            view = root.findViewById(id);
            // An id absent from the layout stores null, which the null check above treats as a
            // miss on the next call.
            this.cachedViews.put(id, view);
        }

        return view;
    }

    public void clearViews() {
        if(this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The fragment has no arguments bundle.
         */
        public final AdFragment newInstance() {
            return new AdFragment();
        }
    }

    public static final Companion Companion = new Companion();
}
