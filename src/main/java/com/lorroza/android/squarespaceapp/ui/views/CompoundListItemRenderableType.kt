/*
 * Empty marker interface: implementers share this type but inherit no members.
 */
package com.lorroza.android.squarespaceapp.ui.views

interface CompoundListItemRenderableType
