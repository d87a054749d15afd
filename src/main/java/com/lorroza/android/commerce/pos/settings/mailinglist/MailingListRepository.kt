/*
 * Reactive access to mailing lists and their settings: streams for ongoing updates, Completable
 * refresh and save, and a one-shot settings read that may be empty.
 */
package com.lorroza.android.commerce.pos.settings.mailinglist

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

interface MailingListRepository {

    fun observeMailingLists(): Observable<List<MailingListEntity>>
    fun refreshMailingLists(): Completable

    fun getMailingListSettings(): Maybe<MailingListSettings>
    fun observeMailingListSettings(): Observable<MailingListSettings>
    fun saveMailingListSettings(settings: MailingListSettings): Completable
}
