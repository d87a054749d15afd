/*
 * Supplies the device position as a latitude/longitude Single, trying the fused client's stored
 * last location first and falling back to live high-accuracy updates. The last-location lookup is
 * shared and cached across calls. The live stream is built fresh on each fallback and yields only
 * its first fix.
 */
package com.lorroza.android.commerce.pos.common

import android.location.Location

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.SingleEmitter

import javax.inject.Inject

class LocationProvider @Inject constructor(
    private val fusedLocationClient: FusedLocationProviderClient
) {

    private val locationRequest = LocationRequest
        .create()
        .apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = LOCATION_REQUEST_INTERVAL
            fastestInterval = LOCATION_REQUEST_FASTEST_INTERVAL
        }

    /**
     * cache() runs the lookup on the first subscription and replays its result or error to later
     * subscribers, so once it fails, every later getLatLong call goes to live updates.
     */
    private val lastLocation = Single.create<Location> { emitter: SingleEmitter<Location> ->
        fusedLocationClient.lastLocation.addOnSuccessListener {
            if (it != null) {
                emitter.onSuccess(it)
            } else {
                emitter.onError(IllegalStateException(
                    "Could not find user's last location from FusedLocationProviderClient")
                )
            }
        }.addOnFailureListener { emitter.onError(it) }
    }.cache()


    /**
     * Each subscription registers its own callback. A result with a null lastLocation ends the
     * stream with an error instead of waiting for the next update.
     */
    private fun requestLocation() = Observable.create<Location> { emitter: ObservableEmitter<Location> ->
        val locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val lastLocation = locationResult.lastLocation
                if (lastLocation != null) {
                    emitter.onNext(lastLocation)
                } else {
                    emitter.onError(IllegalStateException(
                        "Could not find user's requested location from FusedLocationProviderClient")
                    )
                }
            }
        }

        emitter.setCancellable {
            // stop listening to locations when the consumer disposes of the observable.
            fusedLocationClient.removeLocationUpdates(locationCallback)
        }
        fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null)
    }

    /**
     * A null or failed stored location raises an error that is dropped here and replaced by the
     * first live fix. Results are delivered on scheduler.
     */
    fun getLatLong(scheduler: Scheduler): Single<LatLng> {
        return lastLocation
            .onErrorResumeNext { _: Throwable -> requestLocation().firstOrError() }
            .map { LatLng(it.latitude, it.longitude) }
            .observeOn(scheduler)
    }

}
