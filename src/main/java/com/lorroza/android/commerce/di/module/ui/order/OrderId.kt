/*
 * Dagger qualifier that tells apart injected values sharing one type; binary retention.
 */
package com.lorroza.android.commerce.di.module.ui.order

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
internal annotation class OrderId
