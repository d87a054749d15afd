/*
 * Pairs a button title with its ActionItem and whether completion dismisses.
 */
package com.lorroza.android.appmanagement.providers

data class Action(val title: String, val actionItem: ActionItem, val dismissesOnCompletion: Boolean)
