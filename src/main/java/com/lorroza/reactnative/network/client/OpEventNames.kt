/*
 * Groups string constants for operation events by origin, feature and action, each held in a
 * nested companion object.
 */
package com.lorroza.reactnative.network.client

class OpEventNames {
  class Origin {
    companion object {
      const val NATIVE = "native"
    }
  }

  class Feature {
    companion object {
      const val FILE_UPLOADER = "fileUploader"
    }
  }

  class Action {
    companion object {
      const val CANCEL = "cancel"
    }
  }
}
