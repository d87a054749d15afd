package com.lorroza.android.core

/**
 * UI Event represent side-effects that can come from the domain layer. Something is happening
 * somewhere and the UI might need to update for a specific event.
 */
interface Effect
