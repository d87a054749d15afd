/*
 * Supplies the log text used when the comments default can't be read.
 */
package com.lorroza.android.squarespaceapp.blogeditor

private object OnSaveBlogPostCommentsEnabled : () -> String {
    override fun invoke() =
        "Unable to get default comments enabled setting. Will use false"
}
