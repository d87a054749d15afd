/*
 * Supplies the log text for a video update aimed at a non-video block.
 */
package com.lorroza.android.squarespaceapp.blogeditor

private object OnUpdateVideoNotVideoBlock : () -> String {
    override fun invoke() = "Block selected must be a video block."
}
