/*
 * Thrown by AlertPresenter.update when no dialog is showing or the shown alert's id differs from
 * the update's.
 */
package com.lorroza.reactnative.alert.presentation

import com.lorroza.reactnative.alert.models.AlertUpdate

data class NoAlertPresentedException(val update: AlertUpdate) : Exception(
    "The given alert update ($update) could not be made because there is no matching alert presented.")
