package com.lorroza.android.squarespaceapp.tracking

/**
 * The tracking name is sent as a string, so changing it changes recorded events.
 */
interface Trackable {

    /**
     * This property is used in tracking
     */
    val trackingName: String
}
