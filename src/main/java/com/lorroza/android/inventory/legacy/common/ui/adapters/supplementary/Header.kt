package com.lorroza.android.inventory.legacy.common.ui.adapters.supplementary

/**
 * A [ListItemViewModel] shown as a section header with the given [title].
 * */
data class Header(val title: String) : ListItemViewModel
