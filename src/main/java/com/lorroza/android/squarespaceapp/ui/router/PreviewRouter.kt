/*
 * Carries preview requests across the app through one singleton subject. forContent and
 * forCurrentContent push PreviewContent values, and observe() hands the same subject to
 * subscribers. Because it is a PublishSubject, a subscriber gets only requests emitted after it
 * subscribes; earlier ones are not replayed.
 */
package com.lorroza.android.squarespaceapp.ui.router

import com.lorroza.android.squarespaceapp.datamodel.editor.ContentMode
import com.lorroza.android.squarespaceapp.datamodel.editor.RouteableContent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreviewRouter @Inject constructor() {

    private val subject = PublishSubject.create<PreviewContent>()

    fun observe(): Observable<PreviewContent> {
        return subject
    }

    /**
     * Copies the four routeable content fields one to one into a New request.
     */
    fun forContent(content: RouteableContent) {
        subject.onNext(PreviewContent.New(
                type = content.type,
                collectionId = content.collectionId,
                itemId = content.itemId,
                mode = content.mode))
    }

    fun forCurrentContent(mode: ContentMode) {
        subject.onNext(PreviewContent.Current(mode))
    }
}
