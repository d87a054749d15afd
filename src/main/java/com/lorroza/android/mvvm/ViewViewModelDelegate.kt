/*
 * Property delegate that lets a view reach the view model of the activity it sits in. It unwraps
 * the view's context to find the FragmentActivity, takes the factory from that activity, and reads
 * from the activity's store. As a result, all views under one activity share a single instance per
 * view model class.
 */
package com.lorroza.android.mvvm

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorroza.android.mvvm.ViewModelInstantiationException.Reason
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.jvm.java

class ViewViewModelDelegate<T : ViewModel>(
    private val view: View,
    private val viewModelClass: KClass<T>
) :
    ReadOnlyProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        fun Reason.asException() = this.asException(view::class, viewModelClass)

        // view.context must be a FragmentActivity or wrap one. A context with no FragmentActivity
        // beneath it is reported as PARENT_NOT_A_FACTORY_OWNER.
        val activity = view.context.findFragmentActivity()
            ?: throw Reason.PARENT_NOT_A_FACTORY_OWNER.asException()

        // Only PARENT_ reasons are used here, because the view itself is never the factory owner;
        // the messages still name the view's class.
        val viewModelProviderFactory = when (activity) {
            is ViewModelFactoryOwner -> activity.viewModelProviderFactory
            is OptionalViewModelFactoryOwner ->
                activity.viewModelProviderFactory
                    ?: throw Reason.PARENT_OPTIONAL_FACTORY_OWNER_MISSING_FACTORY.asException()
            else -> throw Reason.PARENT_NOT_A_FACTORY_OWNER.asException()
        }

        return ViewModelProvider(activity, viewModelProviderFactory)[viewModelClass.java]
    }

    /**
     * Follows baseContext links, because a view's context may be a wrapper around the activity
     * rather than the activity itself. The loop ends when the context is null or not a
     * ContextWrapper, and null is then returned.
     */
    private fun Context.findFragmentActivity(): FragmentActivity? {
        var context: Context? = this
        while (context is ContextWrapper) {
            if (context is FragmentActivity) return context
            context = context.baseContext
        }
        return null
    }
}
