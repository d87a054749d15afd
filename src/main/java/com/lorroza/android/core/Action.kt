package com.lorroza.android.core

/**
 * UI actions represents user interactions in the UI View.
 */
interface Action
