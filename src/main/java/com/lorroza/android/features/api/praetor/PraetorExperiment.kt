/*
 * One experiment assignment as returned in the experiments response.
 */
package com.lorroza.android.features.api.praetor

data class PraetorExperiment(
    val name: String,
    val variant: String,
    val segmentName: String,
    val experimentType: String,
    val status: String
)
