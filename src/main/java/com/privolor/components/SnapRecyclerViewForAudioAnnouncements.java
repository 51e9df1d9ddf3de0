/*
 * A horizontal list that attaches an o_2 to itself and reacts in onSnapChanged. There it stops the
 * view model's fetch timer, finds an item view through the layout manager and takes that view's
 * String tag as an announcement id. With both an id and a view model, the loader's previous job is
 * cancelled and a new AnnouncementLoadTask is launched in the loader's scope and stored as its
 * job, so only the latest load is kept. Without a view model nothing is stopped or loaded.
 */
package com.privolor.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.lifecycle.viewmodel.internal.CloseableCoroutineScope;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.o_2;

import com.privolor.util.AnnouncementsViewModel;

import loaders.AnnouncementsLoader;

import concurrency.Cancellable;
import concurrency.Launcher;
import concurrency.TaskHandle;

import announcements.AnnouncementLoadTask;
import announcements.FetchTimer;

import ui.TgCreator;

public final class SnapRecyclerViewForAudioAnnouncements extends TgCreator {
	
	public AnnouncementsViewModel viewModel;
	
	public SnapRecyclerViewForAudioAnnouncements(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutManager layoutManager = new LinearLayoutManager(LinearLayoutManager.HORIZONTAL);
		setLayoutManager(layoutManager);
		new o_2().b(this);
	}
	
	@Override
	public final void onSnapChanged() {
		if (viewModel != null) {
            FetchTimer fetchTimer = viewModel.fetchTimer;
            if (fetchTimer != null) fetchTimer.stop();
		}
		LinearLayoutManager manager = (LinearLayoutManager) getLayoutManager();
		if (manager != null) {
			View visibleView = manager.M0(0, manager.v(), true, false);
			// A null view becomes -1 rather than passing null to E.
			View firstView = manager.q(visibleView == null ? -1 : RecyclerView.LayoutManager.E(visibleView));
			// Item views are expected to carry their announcement id as a String tag; a null tag
			// ends the handling here.
			String id = firstView == null ? null : (String) firstView.getTag();
			if (id != null) {
				if (viewModel != null) {
					// Cancel the previous load and start loading the announcement now in view
					AnnouncementsLoader announcementsLoader = viewModel.announcementsLoader;
					Cancellable previousJob = (TaskHandle) announcementsLoader.job;
					if (previousJob != null) previousJob.cancel(null);
					announcementsLoader.job = Launcher.launch((CloseableCoroutineScope) announcementsLoader.scope, null, null, new AnnouncementLoadTask(announcementsLoader, id, null, 1), 3);
				}
			}
		}
	}
	
	public final AnnouncementsViewModel getAnnouncementsViewModel() {
		return viewModel;
	}
	
	public final void setAnnouncementsViewModel(AnnouncementsViewModel model) {
		viewModel = model;
	}
}
