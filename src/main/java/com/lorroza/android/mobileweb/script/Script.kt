package com.lorroza.android.mobileweb.script

/**
 * A script added to the pages of the web view: a full URL, or a file name in the app's assets.
 */
data class Script(val location: String)
