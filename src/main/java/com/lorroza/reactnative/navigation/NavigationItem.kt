package com.lorroza.reactnative.navigation

/**
 * Wrapper object for a nav item.
 *
 * @property title The title displayed on the bar.
 * @property icon The button's icon, e.g. 'back'.
 * @property shouldConsumeBackPress Tells the bar how to handle back navigation.
 * @property onClick A callback to handle click events.
 */
data class NavigationItem(
    val title: String,
    val icon: String,
    val shouldConsumeBackPress: Boolean,
    val onClick: () -> Unit
)
