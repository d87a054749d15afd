package com.lorroza.android.commons.util

import android.content.Intent

/**
 * Callers check canHandleActivityResult before onActivityResult, and the Boolean returned by
 * onActivityResult decides whether the same result still goes on to other handlers.
 */
interface ActivityResultHandler {
  /**
   * Indicates whether this handler can handle the request code passed in with a result
   *
   * @param requestCode Request code to check
   * @return Whether this handler can handle this code
   */
  fun canHandleActivityResult(requestCode: Int): Boolean

  /**
   * Method called when result is received from the activity. Will not be called if canHandleActivityResult
   * returns false for request code.
   *
   * @param requestCode The request code received
   * @param resultCode The result code received
   * @param data Intent data received, may be null
   * @return To continue passing result code to other handlers or not
   */
  fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
