package com.lorroza.android.commons.intent

import android.content.Intent

/**
 * Builds a system chooser over the intents added: the first one is the chooser's target, the
 * others are offered beside it.
 */
class IntentChooser(private val title: CharSequence? = null) {

    private val intents = mutableListOf<Intent>()

    fun add(intent: Intent): IntentChooser = apply { intents.add(intent) }

    fun asIntent(): Intent {
        require(intents.isNotEmpty()) { "IntentChooser needs at least one intent" }
        return Intent.createChooser(intents.first(), title).apply {
            if (intents.size > 1) {
                putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.drop(1).toTypedArray())
            }
        }
    }
}
