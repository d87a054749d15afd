package com.lorroza.android.core

/**
 * Marker for the UI state held by an [MviViewModel].
 */
interface State
