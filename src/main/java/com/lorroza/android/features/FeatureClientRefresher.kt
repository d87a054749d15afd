/*
 * Fetches experiment assignments for a segment from the API, inserts them into the persistent
 * store, then re-caches feature values through the cacher. refresh decides at subscription time
 * whether to skip, using the last successfully refreshed segment and the refresh policy. Before
 * the fetch, it works out whether the segment's user is a Circle user and passes that flag to the
 * feature request.
 */
package com.lorroza.android.features

import com.lorroza.android.features.api.FeatureApiClient
import com.lorroza.android.features.api.memberaccount.MemberAccountGuildsResponse
import com.lorroza.android.features.api.praetor.PraetorExperiment
import com.lorroza.android.features.persistence.FeatureEntity
import com.lorroza.android.features.persistence.FeaturePersistentStore
import com.lorroza.android.features.refresh.FeatureRefreshPolicy
import com.lorroza.android.features.segmentation.StableFeatureSegment
import com.lorroza.android.features.segmentation.UserFeatureSegment
import com.lorroza.android.features.segmentation.toIdentifier

import io.reactivex.Completable
import io.reactivex.Single

internal class FeatureClientRefresher(
    internal val client: FeatureApiClient,
    internal val refreshPolicy: FeatureRefreshPolicy,
    internal val store: FeaturePersistentStore,
    internal val cacher: FeatureClientCacher
) {

  private var lastSegment: StableFeatureSegment? = null

  fun refresh(segment: StableFeatureSegment, force: Boolean = false): Completable {
    return Completable.defer {
      // Skips only when the refresh is not forced, the segment equals the last successful one, and
      // the policy declines. A different segment always fetches again.
      if (!force && lastSegment == segment && !refreshPolicy.shouldRefresh()) {
        Completable.complete()
      } else {
        performRefresh(segment)
      }
    }
  }

  private fun performRefresh(segment: StableFeatureSegment): Completable {
    val segmentId = segment.toIdentifier()
    return isCircleUser(segment.user)
        .flatMap { client.getAllFeatureValues(segment, it) }
        .map { it.experiments.toEntityList(segmentId) }
        .flatMapCompletable { store.featureDao.insert(it) }
        .andThen(cacher.cacheFeatureValues())
        .doOnComplete {
          // Set only after storing and caching succeed, so a failed refresh is retried for the
          // same segment.
          lastSegment = segment
          refreshPolicy.onRefreshed()
        }
  }

  private fun List<PraetorExperiment>.toEntityList(segmentId: String): List<FeatureEntity> {
    val entityList = mutableListOf<FeatureEntity>()
    forEach {
      // Every experiment row is tagged with the same segment identifier, so stored rows can be
      // told apart per segment.
      entityList += FeatureEntity(segmentId, it.segmentName, it.name, it.variant)
    }
    return entityList
  }

  private fun isCircleUser(userFeatureSegment: UserFeatureSegment?): Single<Boolean> {
    return when (userFeatureSegment?.id) {
      // With no user or no user id, the result is false without a network call. Guild fetch errors
      // are replaced by a default response instead of failing the refresh.
      null -> Single.just(false)
      else ->
        client.getMemberAccountGuilds()
            .onErrorReturnItem(MemberAccountGuildsResponse())
            .map { guildsResponse ->
              guildsResponse.guilds?.getAsJsonPrimitive(CIRCLE_USER_ATTR)?.asBoolean ?: false
            }
    }
  }
}
