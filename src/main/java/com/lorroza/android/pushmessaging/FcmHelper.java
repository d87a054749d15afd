package com.lorroza.android.pushmessaging;

import android.app.Activity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.lorroza.android.commons.util.Logger;

public final class FcmHelper {

  private static final Logger LOG = new Logger(FcmHelper.class);
  /**
   * This request/result code can be passed to
   * {@link com.google.android.gms.common.GoogleApiAvailability#getErrorDialog(android.app.Activity, int, int)}
   * to calculate the appropriate message for problems with the client's local
   * version of the Google Play Services APK.
   */
  private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

  /**
   * Returns true only for ConnectionResult.SUCCESS. Any other result returns false, even when a
   * resolution dialog is shown, so callers must check again after the user acts.
   */
  public static boolean isPlayServiceSupported(Activity activity) {
    LOG.info("Checking Google Play Services is installed.");
    GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
    int resultCode = apiAvailability.isGooglePlayServicesAvailable(activity);
    if (resultCode != ConnectionResult.SUCCESS) {
      if (apiAvailability.isUserResolvableError(resultCode)) {
        // The request code identifies this dialog's result in the activity's result callback.
        apiAvailability.getErrorDialog(activity, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST)
                .show();
      } else {
        LOG.info("This device is not supported.");
      }
      return false;
    }
    return true;
  }

}
