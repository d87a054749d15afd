/*
 * Function object that gives a LayoutInflater created from the context of the parent ViewGroup.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object DelegateInflater30 : ((ViewGroup) -> LayoutInflater) {
  override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
