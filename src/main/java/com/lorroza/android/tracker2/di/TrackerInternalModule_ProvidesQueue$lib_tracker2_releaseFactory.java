/*
 * Turns an EventQueueDao, the same type the queue-DAO factory returns, into a TrackerQueueRepo
 * through TrackerInternalModule. get() resolves the DAO on every call and passes it to the module,
 * whose result is checked for null.
 */
package com.lorroza.android.tracker2.di;

import com.lorroza.android.tracker2.queue.EventQueueDao;
import com.lorroza.android.tracker2.queue.TrackerQueueRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerInternalModule_ProvidesQueue$lib_tracker2_releaseFactory implements Factory<TrackerQueueRepo> {
  private final Provider<EventQueueDao> queueDaoProvider;

  public TrackerInternalModule_ProvidesQueue$lib_tracker2_releaseFactory(
      Provider<EventQueueDao> queueDaoProvider) {
    this.queueDaoProvider = queueDaoProvider;
  }

  @Override
  public TrackerQueueRepo get() {
    return providesQueue$lib_tracker2_release(queueDaoProvider.get());
  }

  public static TrackerInternalModule_ProvidesQueue$lib_tracker2_releaseFactory create(
      Provider<EventQueueDao> queueDaoProvider) {
    return new TrackerInternalModule_ProvidesQueue$lib_tracker2_releaseFactory(queueDaoProvider);
  }

  public static TrackerQueueRepo providesQueue$lib_tracker2_release(EventQueueDao queueDao) {
    // A null repository from the module causes a NullPointerException here rather than failing
    // later in use.
    return Preconditions.checkNotNullFromProvides(TrackerInternalModule.INSTANCE.providesQueue$lib_tracker2_release(queueDao));
  }
}
