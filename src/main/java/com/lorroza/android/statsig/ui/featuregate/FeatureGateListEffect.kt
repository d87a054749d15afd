package com.lorroza.android.statsig.ui.featuregate

import com.lorroza.android.core.Effect

/** @suppress */
sealed class FeatureGateListEffect : Effect
