/*
 * Holds the latest location-enabled flag reported through onLocationSettingsChanged and replays it
 * to subscribers.
 */
package com.lorroza.android.commerce.pos.common

import dagger.hilt.android.scopes.ActivityRetainedScoped
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

import javax.inject.Inject

/**
 * Publishes the device location settings state. [onLocationSettingsChanged] publishes values
 * for [locationSettingsObservable].
 */
@ActivityRetainedScoped
class LocationSettingsChecker @Inject constructor() {

    private val _locationSettingsObservable = BehaviorSubject.create<Boolean>()
    /**
     * A new subscriber first gets the latest value, if any, and then only changes, so reports of
     * true then true reach it once.
     */
    val locationSettingsObservable: Observable<Boolean>
        get() = _locationSettingsObservable.distinctUntilChanged()

    fun onLocationSettingsChanged(locationEnabled: Boolean) {
        _locationSettingsObservable.onNext(locationEnabled)
    }
}
