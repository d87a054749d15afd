/*
 * Exposes the fragment manager's back stack depth both as a direct read and as an RxJava stream
 * that re-emits the count on each back stack change.
 */
package com.lorroza.android.commerce.pos.navigation

import androidx.fragment.app.FragmentManager
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class FragmentBackStackCountManager @Inject constructor(
    val fragmentManager: FragmentManager
) {

    val backStackCount get() = fragmentManager.backStackEntryCount

    private val backStackCountObservable: Subject<Int>

    init {
        // Seeded with the current count, so a new subscriber gets a value at once instead of
        // waiting for the next back stack change.
        backStackCountObservable = BehaviorSubject.createDefault(fragmentManager.backStackEntryCount)

        fragmentManager.addOnBackStackChangedListener {
            backStackCountObservable.onNext(fragmentManager.backStackEntryCount)
        }
    }

    fun observeBackStackCount(): Observable<Int> {
        return backStackCountObservable
    }
}
