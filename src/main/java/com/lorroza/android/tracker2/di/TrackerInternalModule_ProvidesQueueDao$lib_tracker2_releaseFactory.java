/*
 * Obtains the EventQueueDao from a RoomQueueDatabase, the type the tracking-database factory
 * returns, by delegating to TrackerInternalModule. Each get() resolves the database provider again
 * before asking the module for its DAO.
 */
package com.lorroza.android.tracker2.di;

import com.lorroza.android.tracker2.queue.EventQueueDao;
import com.lorroza.android.tracker2.queue.RoomQueueDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TrackerInternalModule_ProvidesQueueDao$lib_tracker2_releaseFactory implements Factory<EventQueueDao> {
  private final Provider<RoomQueueDatabase> dbProvider;

  public TrackerInternalModule_ProvidesQueueDao$lib_tracker2_releaseFactory(
      Provider<RoomQueueDatabase> dbProvider) {
    this.dbProvider = dbProvider;
  }

  @Override
  public EventQueueDao get() {
    return providesQueueDao$lib_tracker2_release(dbProvider.get());
  }

  public static TrackerInternalModule_ProvidesQueueDao$lib_tracker2_releaseFactory create(
      Provider<RoomQueueDatabase> dbProvider) {
    return new TrackerInternalModule_ProvidesQueueDao$lib_tracker2_releaseFactory(dbProvider);
  }

  public static EventQueueDao providesQueueDao$lib_tracker2_release(RoomQueueDatabase db) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns no DAO, so a
    // missing DAO fails here and not at first query.
    return Preconditions.checkNotNullFromProvides(TrackerInternalModule.INSTANCE.providesQueueDao$lib_tracker2_release(db));
  }
}
