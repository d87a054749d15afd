/*
 * Builds CommerceEventTracker instances for Dagger, taking the Tracker each one wraps from the
 * given provider.
 */
package com.lorroza.android.inventory.legacy.tracking;

import com.lorroza.android.tracker.Tracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final
class CommerceEventTracker_Factory implements Factory<CommerceEventTracker> {
	private final Provider<Tracker> trackerProvider;

	public
	CommerceEventTracker_Factory(Provider<Tracker> trackerProvider){
		this.trackerProvider = trackerProvider;
	}

	/**
	 * Each call asks trackerProvider again and returns a new CommerceEventTracker; this factory
	 * keeps no instance of its own.
	 */
	public CommerceEventTracker get(){
		return newInstance(this.trackerProvider.get());
	}

	public static CommerceEventTracker_Factory
	create(Provider<Tracker> trackerProvider){
		return new CommerceEventTracker_Factory(trackerProvider);
	}

	public static CommerceEventTracker newInstance(Tracker tracker){
		return new CommerceEventTracker(tracker);
	}
}
