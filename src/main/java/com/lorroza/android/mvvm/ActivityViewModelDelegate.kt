/*
 * Property delegate that resolves a view model scoped to an activity, using the factory that the
 * activity itself exposes. Each read goes through ViewModelProvider over the activity's store, so
 * repeated reads return the instance that store already holds.
 */
package com.lorroza.android.mvvm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorroza.android.mvvm.ViewModelInstantiationException.Reason
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.jvm.java

class ActivityViewModelDelegate<T : ViewModel>(
    private val activity: FragmentActivity,
    private val viewModelClass: KClass<T>
) : ReadOnlyProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        fun Reason.asException() = this.asException(activity::class, viewModelClass)

        // If the activity implements both interfaces, ViewModelFactoryOwner is checked first. An
        // OptionalViewModelFactoryOwner whose factory is still null throws
        // OPTIONAL_FACTORY_OWNER_MISSING_FACTORY. Any other activity throws NOT_A_FACTORY_OWNER.
        val viewModelProviderFactory = when (activity) {
            is ViewModelFactoryOwner ->
                activity.viewModelProviderFactory
            is OptionalViewModelFactoryOwner ->
                activity.viewModelProviderFactory ?: throw Reason.OPTIONAL_FACTORY_OWNER_MISSING_FACTORY.asException()
            else -> throw Reason.NOT_A_FACTORY_OWNER.asException()
        }

        // The factory runs only when this class is not yet in the activity's store; later reads
        // return the stored instance.
        return ViewModelProvider(
                activity,
                viewModelProviderFactory
        )[viewModelClass.java]
    }
}
