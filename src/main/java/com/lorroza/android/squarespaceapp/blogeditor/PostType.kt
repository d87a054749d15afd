package com.lorroza.android.squarespaceapp.blogeditor

/**
 * State when user decides to save the current post.
 */
sealed class PostType {
    object NewDraft : PostType()
    object ExistingDraft : PostType()
    /**
     * Only Scheduled carries data: the chosen time, in milliseconds.
     */
    data class Scheduled(val dateTimeMillis: Long) : PostType()
    object Published : PostType()
}
