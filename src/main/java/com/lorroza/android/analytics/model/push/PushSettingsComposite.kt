/*
 * Wraps per-site push settings in one list usable as a DataModel.
 */
package com.lorroza.android.analytics.model.push

import com.lorroza.android.analytics.model.DataModel

data class PushSettingsComposite(val list: List<PushSettings>) : DataModel
