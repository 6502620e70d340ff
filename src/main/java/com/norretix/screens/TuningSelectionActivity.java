/*
 * Lists every tuning from Tunings in a vertical, fixed-size RecyclerView backed by TuningAdapter.
 * Views are looked up through a small per-activity cache keyed by view id.
 */
package com.norretix.screens;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c.b.c.h_2;

import com.norretix.R;

import app.adapter.TuningAdapter;
import app.screens.Tunings;

import java.util.ArrayList;
import java.util.HashMap;

public final class TuningSelectionActivity extends h_2 {

    public HashMap _$_findViewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuning_selection);
        setTitle(this.getString(R.string.select_desired_tuning));
        RecyclerView tuningsView = (RecyclerView)this._$_findCachedViewById(R.id.rvTunings);
        tuningsView.setHasFixedSize(true);
        tuningsView = (RecyclerView)this._$_findCachedViewById(R.id.rvTunings);
        tuningsView.setNestedScrollingEnabled(false);
        tuningsView = (RecyclerView)this._$_findCachedViewById(R.id.rvTunings);
        tuningsView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        TuningAdapter tuningAdapter = new TuningAdapter();
        // Copies the map's values into a new list, so the adapter shows them in the map's
        // iteration order, fixed at creation.
        ArrayList tuningItems = new ArrayList(Tunings.getTunings().values());
        tuningAdapter.tuningItems = tuningItems;
        RecyclerView recyclerView = (RecyclerView)this._$_findCachedViewById(R.id.rvTunings);
        recyclerView.setAdapter(tuningAdapter);
    }

    /**
     * Creates the map lazily and stores each findViewById result, so the four rvTunings lookups in
     * onCreate search the hierarchy once; a null result is looked up again on each call.
     */
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
