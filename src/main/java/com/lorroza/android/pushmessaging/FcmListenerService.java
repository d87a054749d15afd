package com.lorroza.android.pushmessaging;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.tracker.operational.OpEventLogger;

import java.util.Map;

/**
 * A service abstract class for encapsulating logic common to all FCM listener services - proper mapping of the FCM flow.
 * This class can be extended to override common functionality.
 */
public abstract class FcmListenerService extends FirebaseMessagingService {
  private static final Logger LOG = new Logger(FcmListenerService.class.getSimpleName());

  private MessagingTracker operationalEventTracker;

  /**
   * The tracker exists only after onCreate. getOpEventLogger must already work here, and
   * onMessageReceived relies on onCreate having run first.
   */
  @Override
  public void onCreate() {
    super.onCreate();
    operationalEventTracker = new MessagingTracker(getOpEventLogger());
  }

  /**
   * Final, so every subclass gets the same logging and tracking. Subclasses put their handling in
   * onHandleMessage.
   */
  @Override
  public final void onMessageReceived(RemoteMessage message) {
    String from = message.getFrom();
    Map data = message.getData();
    StringBuilder sb = new StringBuilder();

    for (Object key : data.keySet()) {
      sb.append(key).append("=").append(data.get(key)).append(" ");
    }

    LOG.verbose("Received push message from [" + from + "], message[" + sb.toString() + "]");

    // Success is recorded only if onHandleMessage returns normally. An exception leaves a start
    // with no matching success.
    operationalEventTracker.trackReceiveStart();

    onHandleMessage(message);

    operationalEventTracker.trackReceiveSuccess();
  }

  /**
   * Provide an instance of {@link com.lorroza.android.tracker.operational.OpEventLogger}
   * providing a dependency to this {@link FcmListenerService} implementation.
   *
   * @return - {@link com.lorroza.android.tracker.operational.OpEventLogger} implementation to log data to.
   */
  protected abstract OpEventLogger getOpEventLogger();

  public abstract void onHandleMessage(RemoteMessage message);
}
