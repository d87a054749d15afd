/*
 * Callbacks for drag reordering: each step of a move, the final start-to-end move, and whether a
 * move is allowed.
 */
package com.lorroza.android.squarespaceapp.util

interface ItemDragCompleteAdapter {
    fun onItemMove(fromPosition: Int, toPosition: Int)

    fun onItemMoveComplete(startPosition: Int, endPosition: Int)

    fun canItemMoveOver(currentPosition: Int, targetPosition: Int): Boolean
}
