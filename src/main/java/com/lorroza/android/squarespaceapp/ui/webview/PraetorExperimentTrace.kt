/*
 * Builds a trace line from a bridge id and payload, only when invoked.
 */
package com.lorroza.android.squarespaceapp.ui.webview

internal class PraetorExperimentTrace(private val bridgeId: String, private val payload: String):
    Function0<String> {
    override fun invoke(): String {
        return "trackPraetorExperiment($bridgeId) =  $payload"
    }
}
