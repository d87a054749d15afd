/*
 * Builds the messages the view model delegates throw. Each Reason maps to a short phrase, which is
 * joined with the simple names of the view model class and the owner class.
 */
package com.lorroza.android.mvvm

import kotlin.jvm.java
import kotlin.reflect.KClass

private val oneOfFactoryOwnerClasses: String =
    "a ${ViewModelFactoryOwner::class.name} or an ${OptionalViewModelFactoryOwner::class.name}"

/**
 * Uses the simple name only, so classes with the same name in different packages read alike in
 * messages.
 */
private val KClass<*>.name: String get() = this.java.simpleName

/**
 * Thrown by the view model delegates when no view model factory can be found for the owner.
 */
class ViewModelInstantiationException(message: String) : IllegalStateException(message) {

    enum class Reason {
        HOST_UNAVAILABLE,
        NOT_A_FACTORY_OWNER,
        OPTIONAL_FACTORY_OWNER_MISSING_FACTORY,
        PARENT_NOT_A_FACTORY_OWNER,
        PARENT_OPTIONAL_FACTORY_OWNER_MISSING_FACTORY;

        fun asException(ownerClass: KClass<*>, viewModelClass: KClass<*>): ViewModelInstantiationException {
            val problem = when (this) {
                HOST_UNAVAILABLE -> "is not attached to a host"
                NOT_A_FACTORY_OWNER -> "is not $oneOfFactoryOwnerClasses"
                OPTIONAL_FACTORY_OWNER_MISSING_FACTORY -> "has no view model factory"
                PARENT_NOT_A_FACTORY_OWNER -> "has a parent that is not $oneOfFactoryOwnerClasses"
                PARENT_OPTIONAL_FACTORY_OWNER_MISSING_FACTORY -> "has a parent without a view model factory"
            }
            // Example: NOT_A_FACTORY_OWNER with owner MainActivity and view model HomeViewModel
            // gives "Cannot create HomeViewModel: MainActivity is not a ViewModelFactoryOwner or
            // an OptionalViewModelFactoryOwner".
            return ViewModelInstantiationException(
                "Cannot create ${viewModelClass.name}: ${ownerClass.name} $problem"
            )
        }
    }
}
