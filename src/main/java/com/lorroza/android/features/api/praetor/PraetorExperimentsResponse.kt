/*
 * Response payload holding the list of experiment assignments.
 */
package com.lorroza.android.features.api.praetor

data class PraetorExperimentsResponse(val experiments: List<PraetorExperiment>)
