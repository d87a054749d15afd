/*
 * Wraps a single flag name in a Promise subclass.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.lorroza.android.mobileweb.bridge.Promise

data class PraetorExperiment(
        val flagName: String
) : Promise()
