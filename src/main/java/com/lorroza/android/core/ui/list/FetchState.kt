/*
 * Fetch phases ContentList reads to choose its rows and indicators.
 */
package com.lorroza.android.core.ui.list

enum class FetchState {
  IDLE,
  REFRESHING,
  PAGING,
  REFRESHING_ERROR,
  PAGING_ERROR,
}
