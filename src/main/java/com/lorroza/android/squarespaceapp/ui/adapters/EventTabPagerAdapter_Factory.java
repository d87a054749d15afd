/*
 * Dagger factory that builds an EventTabPagerAdapter from two providers, one for a Context and one
 * for the list of EventTabRenderable tabs. create wraps the providers once, and each get call
 * pulls current values from both and hands them to newInstance, which just calls the adapter's
 * constructor.
 */
package com.lorroza.android.squarespaceapp.ui.adapters;

import android.content.Context;

import com.lorroza.android.squarespaceapp.ui.renderables.EventTabRenderable;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class EventTabPagerAdapter_Factory implements Factory<EventTabPagerAdapter> {
  private final Provider<Context> contextProvider;

  private final Provider<List<EventTabRenderable>> eventTabsProvider;

  public EventTabPagerAdapter_Factory(Provider<Context> contextProvider,
      Provider<List<EventTabRenderable>> eventTabsProvider) {
    this.contextProvider = contextProvider;
    this.eventTabsProvider = eventTabsProvider;
  }

  @Override
  public EventTabPagerAdapter get() {
    // The Context is fetched before the tab list, because Java evaluates arguments left to right;
    // each call builds a new adapter, with no caching in this class.
    return newInstance(contextProvider.get(), eventTabsProvider.get());
  }

  public static EventTabPagerAdapter_Factory create(Provider<Context> contextProvider,
      Provider<List<EventTabRenderable>> eventTabsProvider) {
    return new EventTabPagerAdapter_Factory(contextProvider, eventTabsProvider);
  }

  public static EventTabPagerAdapter newInstance(Context context,
      List<EventTabRenderable> eventTabs) {
    return new EventTabPagerAdapter(context, eventTabs);
  }
}
