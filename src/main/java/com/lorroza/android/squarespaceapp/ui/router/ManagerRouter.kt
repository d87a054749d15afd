/*
 * Singleton bus for manager commands. Callers emit OpenContent, OpenPages or Close through the for
 * methods, and subscribers of observe() receive them in the order sent. Nothing is replayed to
 * late subscribers.
 */
package com.lorroza.android.squarespaceapp.ui.router

import com.lorroza.android.squarespaceapp.datamodel.editor.RouteableContent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ManagerRouter @Inject constructor() {

    /**
     * OpenPages and Close carry no data, so they are single objects; only OpenContent holds a
     * route.
     */
    sealed class Action {
        data class OpenContent(val content: RouteableContent): Action()
        object OpenPages: Action()
        object Close: Action()
    }

    private val subject = PublishSubject.create<Action>()

    fun observe(): Observable<Action> = subject

    fun forOpen(content: RouteableContent) = subject.onNext(Action.OpenContent(content))

    fun forOpenPages() = subject.onNext(Action.OpenPages)

    fun forClose() = subject.onNext(Action.Close)
}
