package com.lorroza.android.commons.app.delegate

/**
 * Marker for the pieces of behaviour a [com.lorroza.android.commons.app.DelegateActivity] forwards
 * its callbacks to.
 */
interface ActivityDelegate
