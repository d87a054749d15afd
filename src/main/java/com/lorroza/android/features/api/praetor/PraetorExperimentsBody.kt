/*
 * Request payload: flat string attributes that describe the user's segment.
 */
package com.lorroza.android.features.api.praetor

data class PraetorExperimentsBody(val attributes: Map<String, String>)
