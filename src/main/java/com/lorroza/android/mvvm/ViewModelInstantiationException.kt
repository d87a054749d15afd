package com.lorroza.android.mvvm

import kotlin.jvm.java
import kotlin.reflect.KClass

private val oneOfFactoryOwnerClasses: String =
    "a ${ViewModelFactoryOwner::class.name} or an ${OptionalViewModelFactoryOwner::class.name}"

/**
 * Only the simple name is used, so messages carry no package.
 */
private val KClass<*>.name: String get() = this.java.simpleName
