/*
 * Serves typed feature values for one segment, checking initialization before each read or write.
 * Builder assembles the collaborators so that one in-memory cache and one persistent store are
 * shared by the cacher, initializer, refresher, retriever and overrider. Every client method
 * except findByNameAndUser first checks initializer.isInitialized, so initialize() must complete
 * before the others succeed. Rx-returning methods wrap that check in Completable.fromAction, so it
 * runs on subscription and surfaces as onError. The synchronous valueForFeature instead throws
 * straight to the caller.
 */
package com.lorroza.android.features

import android.content.Context

import com.lorroza.android.features.api.FeatureApiClient
import com.lorroza.android.features.persistence.FeatureEntity
import com.lorroza.android.features.persistence.FeaturePersistentStore
import com.lorroza.android.features.refresh.FeatureRefreshLimit
import com.lorroza.android.features.refresh.toPolicy
import com.lorroza.android.features.segmentation.FeatureSegment
import com.lorroza.android.features.segmentation.toStableFeatureSegment
import com.lorroza.android.squarespaceapi.ApiClient

import io.reactivex.Completable
import io.reactivex.Single

import kotlin.reflect.KClass

class FeatureClient internal constructor(
  val knownFeatures: Set<Feature<*>>,
  internal val segment: FeatureSegment,
  internal val initializer: FeatureClientInitializer,
  internal val refresher: FeatureClientRefresher,
  internal val retriever: FeatureClientValueRetriever,
  internal val overrider: FeatureClientValueOverrider,
  internal val store: FeaturePersistentStore
) {

  fun initialize(): Completable = initializer.initialize()

  fun refresh(force: Boolean = false): Completable =
      segment
          .toStableFeatureSegment()
          .run {
            Completable
                .fromAction(::assertInitialized)
                .andThen(refresher.refresh(this, force))
          }

  fun <V : Any> valueForFeature(
      feature: Feature<*>,
      type: KClass<V>,
      ignoreOverride: Boolean = false
  ): V {
    // Throws FeatureClientNotInitializedException synchronously, unlike the Rx methods.
    assertInitialized()
    return segment
        .toStableFeatureSegment()
        .run { retriever.valueForFeature(this, feature, type, ignoreOverride) }
  }

  /**
   * V is taken from Feature<V>, so the requested type always matches the feature's declared value
   * type.
   */
  inline fun <reified V : Any> valueForFeature(
      feature: Feature<V>,
      ignoreOverride: Boolean = false
  ): V = valueForFeature(feature, V::class, ignoreOverride)

  fun <V : Any> latestValueForFeature(
      feature: Feature<*>,
      type: KClass<V>,
      ignoreOverride: Boolean = false
  ): Single<V> =
      segment
          .toStableFeatureSegment()
          .run {
            Completable
                .fromAction(::assertInitialized)
                .andThen(retriever.latestValueForFeature(this, feature, type, ignoreOverride))
          }

  inline fun <reified V : Any> latestValueForFeature(
      feature: Feature<V>,
      ignoreOverride: Boolean = false
  ): Single<V> = latestValueForFeature(feature, V::class, ignoreOverride)

  fun <V : Any> overrideFeatureValue(
      feature: Feature<*>,
      value: V
  ): Completable =
      Completable
          .fromAction(::assertInitialized)
          .andThen(overrider.overrideFeatureValue(feature, value))

  /**
   * Reads straight from the store's DAO with no initialization check, so the in-memory cache and
   * any overrides play no part in the result.
   */
  fun findByNameAndUser(
      featureFlagName: String,
      userId: String
  ): Single<FeatureEntity> {
    return store.featureDao.findByNameAndUser(featureFlagName, userId)
  }

  fun clearAllFeatureValueOverrides(): Completable =
      Completable
          .fromAction(::assertInitialized)
          .andThen(overrider.clearAllFeatureValueOverrides())

  private fun assertInitialized() {
    if (!initializer.isInitialized) {
      throw FeatureClientNotInitializedException()
    }
  }

  class Builder internal constructor(
      internal val dependencies: BuilderDependencyProvider,
      internal val defaults: BuilderDefaultProvider
  ) {

    companion object {
      /**
       * Pre-fills the context, API client and store, so build() passes all three requireProperty
       * checks without further setters.
       */
      fun forDefaults(context: Context, client: ApiClient): Builder =
          forDefaults(context, client, DEPENDENCIES, DEFAULTS)

      /**
       * Takes the providers as parameters so other providers can be injected in place of the
       * shared ones.
       */
      internal fun forDefaults(
          context: Context,
          client: ApiClient,
          dependencies: BuilderDependencyProvider,
          defaults: BuilderDefaultProvider
      ): Builder =
          Builder(dependencies, defaults)
              .withContext(context)
              .withApiClient(defaults.provideApiClient(client))
              .withPersistentStore(defaults.providePersistentStore(context))

      /**
       * These companion instances are shared by every Builder made through forDefaults or the
       * no-argument constructor.
       */
      private val DEPENDENCIES = BuilderDependencyProvider()
      private val DEFAULTS = BuilderDefaultProvider()
    }

    /**
     * Context, API client and store stay null until set, and build() refuses nulls; the other
     * settings start from the defaults provider.
     */
    private var context: Context? = null
    private var knownFeatures = defaults.provideKnownFeatures()
    private var segment = defaults.provideSegment()
    private var refreshLimit = defaults.provideRefreshLimit()
    private var apiClient: FeatureApiClient? = null
    private var store: FeaturePersistentStore? = null
    /**
     * The defaults are copied into a mutable list, which build() hands to the value converter.
     */
    private val valueAdapterFactories =
        defaults
            .provideValueAdapterFactories()
            .toMutableList()

    /**
     * This constructor sets neither context, API client nor store, so withContext, withApiClient
     * and withPersistentStore must all be called before build().
     */
    constructor() : this(DEPENDENCIES, DEFAULTS)

    fun withContext(context: Context): Builder {
      this.context = context
      return this
    }

    fun withKnownFeatures(knownFeatures: Set<Feature<*>>): Builder {
      this.knownFeatures = knownFeatures
      return this
    }

    fun withSegment(segment: FeatureSegment): Builder {
      this.segment = segment
      return this
    }

    fun withRefreshLimit(refreshLimit: FeatureRefreshLimit): Builder {
      this.refreshLimit = refreshLimit
      return this
    }

    fun withApiClient(apiClient: FeatureApiClient): Builder {
      this.apiClient = apiClient
      return this
    }

    fun withPersistentStore(store: FeaturePersistentStore): Builder {
      this.store = store
      return this
    }

    /**
     * Order follows the dependencies: the cache comes first and goes to the cacher, retriever and
     * overrider; the cacher feeds the initializer; and the refresher must exist before the
     * retriever that wraps it.
     */
    fun build(): FeatureClient {
      val context = requireProperty(this.context, "withContext")
      val apiClient = requireProperty(this.apiClient, "withApiClient")
      val store = requireProperty(this.store, "withPersistentStore")
      val cache = dependencies.provideInMemoryCache()
      val cacher = dependencies.provideCacher(knownFeatures, cache, store)
      // The context is needed only here, to turn the refresh limit into a policy; the built client
      // does not keep it.
      val policy = refreshLimit.toPolicy(context)
      val converter = dependencies.provideValueConverter(valueAdapterFactories)
      val initializer = dependencies.provideInitializer(cacher)
      val refresher = dependencies.provideRefresher(apiClient, policy, store, cacher)
      val retriever = dependencies.provideValueRetriever(refresher, cache, converter)
      val overrider = dependencies.provideValueOverrider(cache, store, converter)
      return FeatureClient(
          knownFeatures,
          segment,
          initializer,
          refresher,
          retriever,
          overrider,
          store
      )
    }

    // Fails with a message naming the missing type and the setter that provides it.
    private inline fun <reified T : Any> requireProperty(
        property: T?,
        initMethodName: String
    ): T =
        property
            ?: error(
                """
        Builder requires a ${T::class.java.simpleName}.
        Either initialize the builder with `Builder.forDefaults` or set it using `$initMethodName`.
      """
                    .trimIndent()
            )
  }
}
