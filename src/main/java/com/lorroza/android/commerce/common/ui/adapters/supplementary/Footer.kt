/*
 * Singleton list item marking where the loading footer row goes.
 */
package com.lorroza.android.commerce.common.ui.adapters.supplementary

object Footer : ListItemViewModel
