package com.lorroza.android.commerce.business.discount

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

internal class DiscountMutationBridge @Inject constructor() {
    /**
     * Starts at false and replays the latest value to each new subscriber.
     */
    private val isMutated: Subject<Boolean> = BehaviorSubject.createDefault(false)

    fun isMutated(): Subject<Boolean> {
        return isMutated
    }
}
