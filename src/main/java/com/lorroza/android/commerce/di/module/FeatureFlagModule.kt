package com.lorroza.android.commerce.di.module

import dagger.Module

/**
 * Declares no bindings, so including it changes nothing in the graph.
 */
@Module
class FeatureFlagModule
