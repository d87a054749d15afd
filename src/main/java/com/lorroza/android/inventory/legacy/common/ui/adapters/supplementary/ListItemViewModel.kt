package com.lorroza.android.inventory.legacy.common.ui.adapters.supplementary

/**
 * A value which can be displayed in a list.
 * */
interface ListItemViewModel
