/*
 * Dagger module that declares no bindings and adds nothing to a graph.
 */
package com.lorroza.android.commerce.di.module.common

import dagger.Module

@Module
class CommonModule { }
