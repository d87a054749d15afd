package com.lorroza.reactnative.navigation

import com.facebook.react.bridge.ReadableMap

/**
 * Wrapper object for a bar button.
 *
 * @property props The button properties passed in from RN.
 * @property onClick A callback to handle click events.
 */
data class ButtonItem(val props: ReadableMap, val onClick: () -> Unit)
