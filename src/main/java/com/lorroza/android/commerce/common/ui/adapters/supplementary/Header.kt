package com.lorroza.android.commerce.common.ui.adapters.supplementary

/**
 * A section title row; HeaderItemAdapterDelegate claims every list position holding one.
 */
data class Header(val title: String) : ListItemViewModel
