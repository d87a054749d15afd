/*
 * Returns a LayoutInflater obtained from the given parent view's context whenever it is invoked.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object DelegateInflater32 : ((ViewGroup) -> LayoutInflater) {
  override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
