/*
 * Wraps a fixed set of lowercase, hyphenated strings in TrackerAction values and exposes them as
 * properties of a Kotlin singleton, so every caller shares the same instance for a given action
 * and no action string is typed out at a call site.
 */
package com.lorroza.android.commerce.pos.tracking

import com.lorroza.android.commerce.tracking.TrackerAction

object PosAction {
    /**
     * VIEW is kept so existing references still compile, only with a deprecation warning, since
     * the annotation uses the default level.
     */
    @Deprecated(message = "Do not use this action. Instead, call specifically EventTracker.view()")
    val VIEW = TrackerAction("view")
    val CANCEL = TrackerAction("cancel")
    val CONFIRM_CANCEL = TrackerAction("confirm-cancel")
    val SKIP = TrackerAction("skip")
    val CONTINUE = TrackerAction("continue")
    val ADD = TrackerAction("add")
    val SEARCH = TrackerAction("search")
    val DELETE = TrackerAction("delete")
    val CREATE = TrackerAction("create")
    val EDIT = TrackerAction("edit")
    val INCREMENT = TrackerAction("increment")
    val DECREMENT = TrackerAction("decrement")
    val OPEN = TrackerAction("open")
    val EXIT = TrackerAction("exit")
    val TOGGLE = TrackerAction("toggle")
    val SELECT = TrackerAction("select")
    val CONNECT = TrackerAction("connect")
    val DISCONNECT = TrackerAction("disconnect")
    val SAVE = TrackerAction("save")
    val DISCARD = TrackerAction("discard")
    val CLEAR = TrackerAction("clear")
    val COMPLETE = TrackerAction("complete")
    val SEND = TrackerAction("send")
    val SUBSCRIBE = TrackerAction("subscribe")
    val APPLY = TrackerAction("apply")
}
