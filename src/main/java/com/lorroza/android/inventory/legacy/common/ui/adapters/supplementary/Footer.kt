package com.lorroza.android.inventory.legacy.common.ui.adapters.supplementary

/**
 * A [ListItemViewModel] that should appear at the end of the list.
 * */
object Footer : ListItemViewModel
