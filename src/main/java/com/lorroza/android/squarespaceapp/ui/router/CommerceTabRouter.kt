/*
 * Relays requested commerce tabs from forTab to every current subscriber of observe(). Being a
 * singleton, all callers share one subject, and as a PublishSubject it does not replay tabs sent
 * before someone subscribed.
 */
package com.lorroza.android.squarespaceapp.ui.router

import com.lorroza.android.squarespaceapp.ui.CommerceTab
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Basically an Rx EventBus to open the right commerce tab.
 */
@Singleton
class CommerceTabRouter @Inject constructor() {

    private val subject = PublishSubject.create<CommerceTab>()

    fun observe(): Observable<CommerceTab> {
        return subject
    }

    fun forTab(tab: CommerceTab) {
        subject.onNext(tab)
    }
}
