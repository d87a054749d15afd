package com.lorroza.android.analytics.model

/** Marks the models that repositories load and relays publish. */
interface DataModel
