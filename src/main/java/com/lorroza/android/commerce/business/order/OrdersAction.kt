/*
 * Action names sent with tracking events, each a TrackerAction wrapping a lowercase hyphenated
 * string. @JvmField exposes them to Java callers as plain static fields.
 */
package com.lorroza.android.commerce.business.order

import com.lorroza.android.commerce.tracking.TrackerAction

object OrdersAction {

  @JvmField val OPEN = TrackerAction("open")
  @JvmField val SEARCH = TrackerAction("search")
  @JvmField val COPY = TrackerAction("copy")
  @JvmField val TAP = TrackerAction("tap")
  @JvmField val FULFILL = TrackerAction("fulfill")
  @JvmField val PRINT = TrackerAction("print")
  @JvmField val RESEND = TrackerAction("resend")
  @JvmField val ISSUE = TrackerAction("issue")
  @JvmField val CANCEL = TrackerAction("cancel")
  @JvmField val MARK_PENDING = TrackerAction("mark-pending")
  @JvmField val CREATE = TrackerAction("create")
}
