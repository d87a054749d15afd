/*
 * Names the three visibility states a product can be in.
 */
package com.lorroza.android.products.api

enum class State {
  VISIBLE, SCHEDULED, HIDDEN
}
