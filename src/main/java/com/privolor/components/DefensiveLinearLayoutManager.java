/*
 * Wraps the base linear layout manager so that an IndexOutOfBoundsException thrown from the
 * overridden a0 is reported rather than propagated.
 */
package com.privolor.components;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.d0_2;
import androidx.recyclerview.widget.z_2;

import reporting.ErrorReporter;

/** Reports index errors thrown by the base layout manager instead of crashing */
public final class DefensiveLinearLayoutManager extends LinearLayoutManager {
	
	public DefensiveLinearLayoutManager(int orientation) {
		super(orientation);
	}
	
	@Override
	public final boolean z0() {
		return false;
	}
	
	@Override
	public final void a0(z_2 recycler, d0_2 state) {
		try {
			super.a0(recycler, state);
		}
		catch (IndexOutOfBoundsException exception) {
			// After reporting, the exception is swallowed, so the interrupted pass just ends
			// instead of crashing the app.
			ErrorReporter.report(exception, null, null, null, false, 30);
		}
	}
}
