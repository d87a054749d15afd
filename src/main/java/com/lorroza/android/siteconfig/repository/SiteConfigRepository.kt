/*
 * Keeps the current website's site configuration in a local DAO keyed by websiteId and fills it
 * from a remote client addressed by the auth identifier. Both ids are read from authStore each
 * time a call runs. The Rx get() reads the stored row and runs observeRefresh() only when none is
 * stored. Coroutine callers use refresh() and getConfig() instead. Role checks and layout updates
 * build on the stored row, and clear() resets both it and the two in-memory template fields.
 */
package com.lorroza.android.siteconfig.repository

import com.lorroza.android.authstore.AuthStore
import com.lorroza.android.authstore.NullWebsiteIdException
import com.lorroza.android.siteconfig.datamodel.SiteConfig
import com.lorroza.android.siteconfig.datamodel.SiteConfigEntity
import com.lorroza.android.siteconfig.datamodel.SiteLayout
import com.lorroza.android.siteconfig.datamodel.toJSONArray
import com.lorroza.android.siteconfig.db.SiteConfigDao
import com.lorroza.android.siteconfig.extensions.toSingleOrError
import com.lorroza.android.siteconfig.external.SiteConfigClient
import com.lorroza.android.squarespaceapi.model.WebsiteRole
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SiteConfigRepository @Inject constructor(
    private val siteConfigClient: SiteConfigClient,
    private val authStore: AuthStore,
    private val siteConfigDao: SiteConfigDao,
) {

    /**
     * Set only by a successful get(). Null before then and again after clear().
     */
    private var cachedSiteVersion: String? = null
    private var cachedSiteTemplateId: String? = null

    fun getCachedSiteVersion() = cachedSiteVersion

    fun getCachedSiteTemplateId() = cachedSiteTemplateId

    fun observeRefresh() =
        Completable
            .fromAction {
                // A null identifier throws inside the action, so it reaches subscribers as an
                // error rather than at call time.
                val identifier = authStore.currentAuthId.identifier!!
                cache(
                    siteConfigClient
                        .withIdentifier(identifier)
                        .getConfigLegacy()
                )
            }

    /**
     * A null websiteId fails the stream with IllegalStateException. Otherwise it emits each config
     * the DAO's Flowable yields for that id.
     */
    fun observe() =
        Maybe
            .fromCallable { authStore.currentAuthId.websiteId }
            .toSingleOrError { IllegalStateException("Unable to fetch current websiteId") }
            .flatMapPublisher { websiteId -> siteConfigDao.asFlowable(websiteId) }
            .map { it.siteConfig }
            .toObservable()

    /**
     * If no row is stored, the flow fetches, stores and reads again. If cache() skipped the write
     * because websiteId was null, the second read is also empty and the Maybe completes empty.
     */
    fun get(): Maybe<SiteConfig> {
        val getSiteConfig =
            getFromCache()
                .switchIfEmpty(
                    observeRefresh()
                        .andThen(getFromCache())
                )
                .map { it.siteConfig }
                .doOnSuccess {
                    cachedSiteVersion = it.templateVersion
                    cachedSiteTemplateId = it.templateInstallation.templateWebsite.identifier
                }

        return getSiteConfig
    }

    /**
     * A missing websiteId or stored row throws NullPointerException, which runCatching returns as
     * a failure.
     */
    suspend fun getConfig(): Result<SiteConfig> = runCatching {
        val websiteId = authStore.currentAuthId.websiteId!!

        siteConfigDao.getConfig(websiteId)!!.siteConfig
    }

    /**
     * The fetch runs before websiteId is checked. With no websiteId the result is dropped and the
     * call still succeeds.
     */
    suspend fun refresh(): Result<Unit> = runCatching {
        val identifier = authStore.currentAuthId.identifier!!
        val config =
            siteConfigClient
                .withIdentifier(identifier)
                .getConfig()

        val websiteId = authStore.currentAuthId.websiteId

        if (websiteId != null) {
            val siteConfigEntity =
                SiteConfigEntity(
                    websiteId = websiteId,
                    siteConfig = config,
                )

            siteConfigDao.insertConfig(siteConfigEntity)
        }
    }

    /**
     * An empty get() turns into a NoSuchElementException error here.
     */
    fun getRoles(): Single<Set<WebsiteRole>> =
        get()
            .map { it.permissions.websiteRoles }
            .toSingle()

    fun hasRole(role: WebsiteRole): Single<Boolean> =
        getRoles()
            .map { roles ->
                roles.any { it == role || it == WebsiteRole.ADMIN }
            }

    fun clear() =
        Completable
            .fromAction {
                cachedSiteVersion = null
                cachedSiteTemplateId = null
                siteConfigDao.clear()
            }

    /**
     * A null websiteId gives an empty Maybe, which sends get() to the remote fetch.
     */
    private fun getFromCache() =
        Maybe
            .fromCallable { authStore.currentAuthId.websiteId }
            .flatMap { siteConfigDao.get(it) }

    private fun cache(siteConfig: SiteConfig) {
        val websiteId = authStore.currentAuthId.websiteId
        if (websiteId != null) {
            val siteConfigEntity =
                SiteConfigEntity(
                    websiteId = websiteId,
                    siteConfig = siteConfig,
                )
            siteConfigDao.insert(siteConfigEntity)
        }
    }

    fun update(siteLayout: SiteLayout): Completable {
        val websiteId = authStore.currentAuthId.websiteId ?: throw NullWebsiteIdException()

        return siteConfigDao.get(websiteId)
            .subscribeOn(Schedulers.io())
            .toSingle()
            .map { siteConfigEntity ->
                val currentRawSiteConfig = JSONObject(siteConfigEntity.siteConfig.fullJson)
                // Replacing the "siteLayout" key keeps fullJson in step with the typed siteLayout
                // set below.
                currentRawSiteConfig.put("siteLayout", siteLayout.layout.toJSONArray())
                val newRawSiteConfig = currentRawSiteConfig.toString()

                siteConfigEntity.copy(
                    siteConfig = siteConfigEntity.siteConfig.copy(
                        siteLayout = siteLayout,
                        fullJson = newRawSiteConfig,
                    )
                )
            }.flatMapCompletable { newSiteConfigEntity ->
                Completable.fromAction {
                    // cache() reads websiteId again here, so the row is written under whatever id
                    // is current at that moment.
                    cache(newSiteConfigEntity.siteConfig)
                }
            }
    }
}
