/*
 * Builds EventTracker instances for Dagger, taking the ProductEventTracker each one wraps from the
 * given provider.
 */
package com.lorroza.android.inventory.legacy.tracking;

import com.lorroza.android.tracking.product.ProductEventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final
class EventTracker_Factory implements Factory<EventTracker> {
	private final Provider<ProductEventTracker> trackerProvider;

	public
	EventTracker_Factory(Provider<ProductEventTracker> trackerProvider){
		this.trackerProvider = trackerProvider;
	}

	/**
	 * Each call asks trackerProvider again and returns a new EventTracker; this factory keeps no
	 * instance of its own.
	 */
	public EventTracker get(){
		return newInstance(this.trackerProvider.get());
	}

	public static EventTracker_Factory
	create(Provider<ProductEventTracker> trackerProvider){
		return new EventTracker_Factory(trackerProvider);
	}

	public static EventTracker newInstance(ProductEventTracker tracker){
		return new EventTracker(tracker);
	}
}
