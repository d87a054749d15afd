/*
 * Converts a product's visibility into a request state plus a visibleOn timestamp formatted as UTC
 * text.
 */
package com.lorroza.android.products.api.converter

import com.lorroza.android.products.api.State
import com.lorroza.android.products.api.VisibilityUpdateRequest
import com.lorroza.android.products.model.ProductVisibility
import javax.inject.Inject
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

private const val VISIBLE_ON_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"

class VisibilityUpdateRequestConverter(
    private val currentDateTimeProvider: CurrentDateTimeProvider
) {

    @Inject
    constructor() : this(CurrentDateTimeProvider)

    /**
     * visibleOn is never null: Scheduled uses its own time, while Visible and Hidden use the
     * current time. toInstant puts the value in UTC before printing, so the literal Z suffix
     * matches; 14:05:09 at UTC+2 prints as 12:05:09Z.
     */
    fun visibilityUpdateRequestFor(visibility: ProductVisibility) =
        VisibilityUpdateRequest(
            state = when (visibility) {
                is ProductVisibility.Visible -> State.VISIBLE
                is ProductVisibility.Scheduled -> State.SCHEDULED
                is ProductVisibility.Hidden -> State.HIDDEN
            },
            visibleOn = DateTimeFormat.forPattern(VISIBLE_ON_FORMAT)
                .print(
                    ((visibility as? ProductVisibility.Scheduled)?.visibleOn
                        ?: currentDateTimeProvider.now).toInstant()
                )
        )

    object CurrentDateTimeProvider {
        val now: DateTime get() = DateTime.now()
    }
}
