package com.lorroza.android.squarespaceapp.datamodel

import com.lorroza.android.squarespaceapp.util.ternaryWithLambda
import com.lorroza.android.squarespaceapp.util.vs

/**
 * rawState holds each constant's integer code, 1 or 2.
 */
enum class PostCommentState(val rawState: Int) {
    ENABLED(1),
    DISABLED(2);

    companion object {
        fun fromBoolean(isEnabled: Boolean) = isEnabled.ternaryWithLambda {
            ENABLED vs DISABLED
        }
    }
}
