/*
 * Returns a LayoutInflater built from the parent view's context, so inflated views use that
 * context.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.ui

import android.view.LayoutInflater
import android.view.ViewGroup

internal val OrderDetailAdapterInflater16: (parent: ViewGroup) -> LayoutInflater = { parent ->
    LayoutInflater.from(parent.context)
}
