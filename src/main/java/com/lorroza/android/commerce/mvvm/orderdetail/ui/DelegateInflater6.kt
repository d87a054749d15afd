/*
 * Maps a parent ViewGroup to the LayoutInflater built from its context.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup

object DelegateInflater6 : ((ViewGroup) -> LayoutInflater) {
  override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
