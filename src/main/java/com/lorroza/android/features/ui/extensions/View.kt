/*
 * Boolean view visibility: true sets VISIBLE, false sets GONE, and INVISIBLE reads back as false.
 */
package com.lorroza.android.features.ui.extensions

import android.view.View

var View.visible: Boolean
  get() = visibility == View.VISIBLE
  set(value) {
    visibility = if (value) View.VISIBLE else View.GONE
  }
