/*
 * Lets a caller ask a row holder to play its added-item fade.
 */
package com.lorroza.android.commerce.pos.inventory.list.adapter

interface ItemAddedAnimatable {
    fun animateItemAdded()
}
