/*
 * Thrown by AlertPresenter.present when there is no current activity, carrying the rejected alert.
 */
package com.lorroza.reactnative.alert.presentation

import com.lorroza.reactnative.alert.models.Alert

data class NoAlertHostException(val alert: Alert) : Exception(
    "The given alert ($alert) could not be shown because there is no host available.")
