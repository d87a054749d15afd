/*
 * Injection qualifier; BINARY retention keeps it in bytecode but hidden from reflection.
 */
package com.lorroza.android.featureflag.annotations

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CommerceRedesignCellsFeatureFlag
