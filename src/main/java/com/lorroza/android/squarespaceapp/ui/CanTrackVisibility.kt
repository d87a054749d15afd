/*
 * Marks an object that keeps a settable flag for current visibility.
 */
package com.lorroza.android.squarespaceapp.ui

interface CanTrackVisibility {
    var nowVisible: Boolean
}
