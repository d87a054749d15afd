/*
 * Drives navigation for site creation by pushing fragment routes and emitting result and close
 * events for the host to observe. start pushes the template-selection route, and onSiteSelected
 * then pushes a request route that carries the chosen payload.
 */
package com.lorroza.android.sitecreation.viewmodel

import com.lorroza.android.mvvm.rx.RxViewModel
import com.lorroza.android.sitecreation.view.FragmentRoute
import com.lorroza.android.sitecreation.view.SiteCreationRequestFragment
import com.lorroza.android.sitecreation.view.TemplateSelectionFragment
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject

class SiteCreationViewModel @Inject constructor() : RxViewModel() {

    /**
     * A BehaviorSubject replays the latest route to a subscriber that attaches after the emission,
     * whereas the two PublishSubjects below reach only current subscribers.
     */
    internal val fragmentShowObservable: Subject<FragmentRoute> = BehaviorSubject.create()
    val siteCreationResultObservable: Subject<String> = PublishSubject.create()
    val closeObservable: Subject<Unit> = PublishSubject.create()

    fun start() {
        initialize {
            val selectFragmentRoute = FragmentRoute(TemplateSelectionFragment.TAG) { TemplateSelectionFragment() }
            fragmentShowObservable.onNext(selectFragmentRoute)
        }
    }

    fun onSiteSelected(templatePayload: String) {
        // The lambda captures this call's payload, so the route builds its request fragment with
        // the template chosen here.
        val requestFragmentRoute = FragmentRoute(SiteCreationRequestFragment.TAG) { SiteCreationRequestFragment.newInstance(templatePayload) }
        fragmentShowObservable.onNext(requestFragmentRoute)
    }

    fun onSiteCreated(siteIdentifierUrl: String) {
        siteCreationResultObservable.onNext(siteIdentifierUrl)
    }

    fun onCloseRequested() {
        closeObservable.onNext(Unit)
    }

    /**
     * An explicit close request and an emptied back stack emit the same close signal.
     */
    fun onFragmentBackStackExhausted() {
        closeObservable.onNext(Unit)
    }
}
