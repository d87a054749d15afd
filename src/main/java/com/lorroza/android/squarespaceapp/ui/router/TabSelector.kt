/*
 * Shares tab selection across the app: selectTab pushes a menu resource id into a singleton
 * subject, and observe() hands that subject to subscribers.
 */
package com.lorroza.android.squarespaceapp.ui.router

import androidx.annotation.IdRes
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TabSelector @Inject constructor() {

    /**
     * A BehaviorSubject replays the latest id to each new subscriber, so a late observer still
     * learns the current tab; before any selection it emits nothing.
     */
    private val tabSelectionSubject: Subject<Int> = BehaviorSubject.create()

    fun selectTab(@IdRes menuResId: Int) {
        tabSelectionSubject.onNext(menuResId)
    }

    fun observe(): Observable<Int> {
        return tabSelectionSubject
    }

}
