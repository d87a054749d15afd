package com.lorroza.android.squarespaceapp.ui.renderables

import com.lorroza.android.renderables.Renderable
import com.lorroza.android.squarespaceapp.datamodel.Filter

/**
 * Data class for configuring an EventTabs
 */
data class EventTabRenderable(val eventId: String, val filter: Filter, val titleRes: Int) : Renderable
