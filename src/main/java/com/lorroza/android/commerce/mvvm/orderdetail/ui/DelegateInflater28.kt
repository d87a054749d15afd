/*
 * Function object that returns a LayoutInflater built from the parent ViewGroup's context.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object DelegateInflater28 : ((ViewGroup) -> LayoutInflater) {
  override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
