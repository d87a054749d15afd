/*
 * Builds block IDs of 20 random lowercase hex characters.
 */
package com.lorroza.android.squarespaceapp.blogeditor

import javax.inject.Inject

class BlogPostBlockIdFactory @Inject constructor() {
    /**
     * For example, 0.5 gives 98304, which is hex "18000"; dropping the leading "1" leaves "8000".
     */
    private fun randomSegment(): String = ((1 + Math.random()) * 0x10000).toInt().toString(16).drop(1)

    val guid get() = BlockId(
        "${randomSegment()}${randomSegment()}${randomSegment()}${randomSegment()}${randomSegment()}"
    )
}
