/*
 * Constructs SetupCompleteViewModel from a PosRoutePublisher and an EventTracker. create() only
 * stores the two providers; get() resolves them, publisher first, then tracker, and passes them
 * positionally to newInstance. Each get() yields a new view model.
 */
package com.lorroza.android.commerce.pos.onboarding.completed;

import com.lorroza.android.commerce.pos.navigation.PosRoutePublisher;
import com.lorroza.android.commerce.tracking.EventTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupCompleteViewModel_Factory implements Factory<SetupCompleteViewModel> {
  private final Provider<PosRoutePublisher> posRoutePublisherProvider;

  private final Provider<EventTracker> eventTrackerProvider;

  public SetupCompleteViewModel_Factory(Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<EventTracker> eventTrackerProvider) {
    this.posRoutePublisherProvider = posRoutePublisherProvider;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public SetupCompleteViewModel get() {
    // Providers are read at call time, so building the factory resolves nothing.
    return newInstance(posRoutePublisherProvider.get(), eventTrackerProvider.get());
  }

  public static SetupCompleteViewModel_Factory create(
      Provider<PosRoutePublisher> posRoutePublisherProvider,
      Provider<EventTracker> eventTrackerProvider) {
    return new SetupCompleteViewModel_Factory(posRoutePublisherProvider, eventTrackerProvider);
  }

  /**
   * Arguments go straight to the SetupCompleteViewModel constructor in the same order, publisher
   * then tracker, with no checks added.
   */
  public static SetupCompleteViewModel newInstance(PosRoutePublisher posRoutePublisher,
      EventTracker eventTracker) {
    return new SetupCompleteViewModel(posRoutePublisher, eventTracker);
  }
}
