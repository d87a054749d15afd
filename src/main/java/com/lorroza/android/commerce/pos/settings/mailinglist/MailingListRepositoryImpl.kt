package com.lorroza.android.commerce.pos.settings.mailinglist

import arrow.core.Option

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.NullWebsiteIdException
import com.lorroza.android.commerce.common.extensions.rx.extractBody
import com.lorroza.android.commerce.pos.api.PosClient
import com.lorroza.android.commerce.pos.api.settings.SiteSettingsResponse
import com.lorroza.android.commerce.pos.settings.SettingsRepository

import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import javax.inject.Inject

class MailingListRepositoryImpl @Inject constructor(
    private val posClient: PosClient,
    private val settingsRepository: SettingsRepository,
    private val authStore: AuthStore,
    private val mailingListDao: MailingListDao,
    private val mailingListEntityConverter: MailingListEntityConverter,
    private val mailingListSettingsConverter: MailingListSettingsConverter
) : MailingListRepository {

    /**
     * Fetches lists for the current auth, replaces the cached copy for its website, then re-checks
     * the saved selection. A null websiteId or identifier throws inside flatMap and surfaces as an
     * error.
     */
    override fun refreshMailingLists(): Completable = Maybe.fromCallable { authStore.currentAuthId }
        // if we can't pull an auth id from the store, fail with NullWebsiteIdException
        .switchIfEmpty(Single.error(NullWebsiteIdException()))
        // zip the websiteId with the list from the API into a pair so we have both for caching
        .flatMap { authId ->
            Singles.zip(
                Single.just(authId.websiteId!!),
                posClient
                    .withIdentifier(authId.identifier!!)
                    .getMailingList()
                    .extractBody()
            )
        }
        // replace the cached lists for this website with the received ones
        .flatMapCompletable { (websiteId, mailingListResponse) ->
            Completable.fromAction {
                // Deleting first drops lists the API no longer returns; inserting alone would keep
                // them.
                mailingListDao.deleteMailingListsForWebsiteId(websiteId)

                mailingListResponse.results
                    .map { mailingListEntityConverter.convertToEntity(it, websiteId) }
                    .let { mailingListDao.insert(it) }
            }
        }
        // make sure the saved selection still points to an existing mailing list
        .andThen(Completable.defer { verifySelectedMailingList() })

    /**
     * The website id is read once at subscription, so the stream stays on that website even if the
     * auth changes later.
     */
    override fun observeMailingLists(): Observable<List<MailingListEntity>> =
        Maybe.fromCallable { authStore.currentAuthId.websiteId }
            // if there is no website id, fail with NullWebsiteIdException
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMapPublisher(mailingListDao::observeMailingListsForWebsiteId)
            .toObservable()

    override fun observeMailingListSettings(): Observable<MailingListSettings> =
        Maybe.fromCallable { authStore.currentAuthId.websiteId }
            // if there is no website id, fail with NullWebsiteIdException
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMapPublisher(mailingListDao::observeMailingListSettingsForWebsiteId)
            .map(mailingListSettingsConverter::convertToMailingListSettings)
            .toObservable()

    override fun getMailingListSettings(): Maybe<MailingListSettings> =
        Maybe.fromCallable { authStore.currentAuthId.websiteId }
            // if there is no website id, fail with NullWebsiteIdException
            .switchIfEmpty(Single.error(NullWebsiteIdException()))
            .flatMapMaybe(mailingListDao::getMailingListSettings)
            .map(mailingListSettingsConverter::convertToMailingListSettings)

    /**
     * Settings are stored under whichever website is current when this is subscribed.
     */
    override fun saveMailingListSettings(settings: MailingListSettings): Completable =
        Maybe.fromCallable { authStore.currentAuthId.websiteId }
            // if there is no website id, fail with NullWebsiteIdException
            .switchIfEmpty(Single.error(NullWebsiteIdException()))

            .map { websiteId ->
                mailingListSettingsConverter.convertToEntity(
                    websiteId = websiteId,
                    isEnabled = settings.isEnabled,
                    selectedMailingListId = settings.selectedMailingListId
                )
            }

            .flatMapCompletable { Completable.fromAction { mailingListDao.insert(it) } }


    private fun verifySelectedMailingList(): Completable {
        // A missing settings row becomes Option.empty instead of an empty Maybe, so the zip below
        // still emits and falls back to defaults.
        val mailingListSettings = getMailingListSettings()
            .map { Option.just(it) }
            .toSingle(Option.empty())

        // firstOrError takes only the lists cached right now, so the zip completes instead of
        // waiting on later changes.
        return Singles.zip(
            mailingListSettings,
            observeMailingLists().firstOrError(),
            settingsRepository.getSiteSettings()
        )
        .map { (savedMailingListSettings, mailingLists, siteSettings) ->
            getValidMailingListSettings(savedMailingListSettings.orNull(), mailingLists, siteSettings)
        }
        .flatMapCompletable { saveMailingListSettings(it) }
    }

    // Keeps the saved selection if it still exists, otherwise falls back to the site's
    // selected list and then to the first list.
    private fun getValidMailingListSettings(
        settings: MailingListSettings?,
        mailingLists: List<MailingListEntity>,
        siteSettings: SiteSettingsResponse
    ): MailingListSettings {
        // With no saved settings the id is null, which no list's String id matches.
        val selectedMailingList = mailingLists.find { it.id == settings?.selectedMailingListId }
        // The saved id is used if still listed, then the site's selected list, then the first
        // list. An empty list with no site choice makes first() throw, failing the refresh.
        val selectedMailingListId = selectedMailingList?.id
            ?: siteSettings.storeSettings.campaignsSelectedListId
            ?: mailingLists.first().id

        // Enabled defaults to false when nothing was saved.
        return MailingListSettings(
            isEnabled = settings?.isEnabled ?: false,
            selectedMailingListId = selectedMailingListId

        )
    }
}
