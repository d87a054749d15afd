/*
 * Plain holder for an inflated home card view, with no binding logic.
 */
package com.lorroza.android.squarespaceapp.ui.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HomeCardViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
