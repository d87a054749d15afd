package com.lorroza.android.mvvm.renderable

/**
 * A [Renderable] describes how to render certain data (such as texts, colors, or other visual data
 * structures).
 */
interface Renderable
