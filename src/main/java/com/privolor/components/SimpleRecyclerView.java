/*
 * Installs a vertical DefensiveLinearLayoutManager, then reads integer attribute 1 of
 * AttrSets.simpleRecyclerView, defaulting to the manager's p, and passes it to the manager's Z0.
 */
package com.privolor.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import styleables.AttrSets;

/** A vertical list whose orientation can be set from XML. */
public final class SimpleRecyclerView extends RecyclerView {
	
	public SimpleRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutManager manager = new DefensiveLinearLayoutManager(RecyclerView.VERTICAL);
		setLayoutManager(manager);
		TypedArray typedArray = context.obtainStyledAttributes(attrs, AttrSets.simpleRecyclerView, 0, 0);
		((LinearLayoutManager) manager).Z0(typedArray.getInt(1, ((LinearLayoutManager) manager).p));
		// Recycled once read, as TypedArray requires.
		typedArray.recycle();
	}
}
