/*
 * Describes an activity log list as typed rows, plus a flag saying more rows exist and a
 * timestamp.
 */
package com.lorroza.android.analytics.ui.mvp.viewmodel

data class ActivityLogListViewModel(val logListItems: List<LogListItem>, val isHasMore: Boolean, val timestamp: String?) : ViewModel {

  /**
   * Each row type carries a fixed Int value, for example DATE is 0 and END is 4.
   */
  enum class ItemType(val value: Int) {
    DATE(0),
    HIT(1),
    IP(2),
    LOADER(3),
    END(4)
  }

  /**
   * Rows fill only the fields their type needs, so dateLabel and hit may be null.
   */
  data class LogListItem(val type: ItemType, val dateLabel: String?, val hit: HitData?)
  data class HitData(val time: String, val flag: String?, val target: String, val ip: String, val location: String)

  override fun isEmpty(): Boolean = logListItems.isEmpty()
}
