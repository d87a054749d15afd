/*
 * Keeps a stored UnsavedState record, keyed by the current account and website ids, in step with
 * whether the editor is dirty. getStoredState reads the record for those ids. updateStoredState
 * saves a record when isDirty is true and deletes it otherwise, working on the injected io
 * scheduler. Both read the auth ids when their Maybe runs, not when the method is called.
 */
package com.lorroza.android.squarespaceapp.viewmodel.editor

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.siteconfig.datamodel.TemplateItemType
import com.lorroza.android.squarespaceapp.datamodel.editor.UnsavedState
import com.lorroza.android.squarespaceapp.repository.UnsavedStateRepository
import com.lorroza.android.squarespaceapp.util.ternaryWithLambda
import com.lorroza.android.squarespaceapp.util.vs

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Scheduler

import javax.inject.Inject
import javax.inject.Named

class EditorUnsavedStateManager @Inject constructor(
        private val authStore: AuthStore,
        private val unsavedStateRepository: UnsavedStateRepository,
        @Named("scheduler_io") private val scheduler: Scheduler
) {
    /**
     * A null accountId or websiteId throws NullPointerException; both callers run these inside
     * Maybe.fromCallable, so it arrives as an error signal and is not thrown to the caller.
     */
    private fun getAccountId(): String = authStore.currentAuthId.accountId!!
    private fun getWebsiteId(): String = authStore.currentAuthId.websiteId!!

    /**
     * Deferred: nothing is read until subscribed, and this method applies no scheduler of its own.
     */
    fun getStoredState(): Maybe<UnsavedState> {
        return Maybe.fromCallable { Pair(getAccountId(), getWebsiteId()) }
                .flatMap { (accountId, websiteId) ->
                    unsavedStateRepository.get(accountId, websiteId)
                }
    }

    fun updateStoredState(isDirty: Boolean, type: TemplateItemType, collectionId: String, contentItemId: String? = null) {
        // The state is built lazily inside a Maybe so that building and storing it
        // both run on the io scheduler instead of the caller's thread.
        Maybe.fromCallable {
            UnsavedState(getAccountId(), getWebsiteId(), type.value, collectionId, contentItemId)
        }.flatMapCompletable { unsavedState ->
            storeUnsavedState(unsavedState, isDirty)
        }.subscribeOn(scheduler)
          .subscribe({
              LOG.info("${isDirty.ternaryWithLambda { "Updated" vs "Deleted" }} editor state successfully")
          }, {
              // Failures, including missing auth ids, are only logged; the method returns Unit, so
              // callers can neither wait on nor see the result.
              LOG.error("Failed to update editor state.", it)
          })
    }

    private fun storeUnsavedState(unsavedState: UnsavedState, isDirty: Boolean): Completable =
            when (isDirty) {
                true -> unsavedStateRepository.save(unsavedState)
                else -> unsavedStateRepository.delete(unsavedState)
            }

    companion object {
        private val LOG = Logger(EditorUnsavedStateManager::class)
    }
}
