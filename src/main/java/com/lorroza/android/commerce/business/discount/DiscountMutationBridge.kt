/*
 * Shares a discount mutation flag; the behavior subject starts as false and replays its latest
 * value to new subscribers.
 */
package com.lorroza.android.commerce.business.discount

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class DiscountMutationBridge @Inject constructor() {
    val isMutated: Subject<Boolean> = BehaviorSubject.createDefault(false)
}
