/*
 * Function object that resolves a LayoutInflater from the context of the parent it receives.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object DelegateInflater8 : ((ViewGroup) -> LayoutInflater) {
  override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
