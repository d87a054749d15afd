package com.lorroza.android.commerce.common.ui.adapters.supplementary

/**
 * Used as a marker to identify item types in adapters.
 */
interface ListItemViewModel
