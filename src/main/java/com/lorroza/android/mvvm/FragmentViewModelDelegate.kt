/*
 * Property delegate that resolves a view model from the fragment's own store. When useParent is
 * set, it reads from the hosting activity's store instead, so sibling fragments can share one
 * instance. The factory always comes from whichever object owns the chosen store. Failures are
 * reported with Reason values that tell a problem on the fragment apart from one on its parent
 * activity.
 */
package com.lorroza.android.mvvm

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.lorroza.android.mvvm.ViewModelInstantiationException.Reason
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty
import kotlin.jvm.java

class FragmentViewModelDelegate<T : ViewModel>(
    private val fragment: Fragment,
    private val viewModelClass: KClass<T>,
    private val useParent: Boolean = false
) : ReadOnlyProperty<Any?, T> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // With useParent, a fragment that is not yet attached has a null activity and throws
        // HOST_UNAVAILABLE. So the property must not be read before attachment.
        return if (useParent) {
            fragment.activity?.let(::getParentActivityViewModel)
                    ?: throw Reason.HOST_UNAVAILABLE.asException()
        } else {
            getFragmentViewModel(fragment)
        }
    }

    /**
     * Error messages name the fragment's class, even when the parent activity is the one lacking a
     * factory.
     */
    private fun Reason.asException(): ViewModelInstantiationException =
        this.asException(fragment::class, viewModelClass)

    private fun getFragmentViewModel(fragment: Fragment): T {
        // A required factory is used directly, and an optional one must be non-null. Any other
        // fragment is rejected with NOT_A_FACTORY_OWNER.
        val viewModelProviderFactory = when (fragment) {
            is ViewModelFactoryOwner -> fragment.viewModelProviderFactory
            is OptionalViewModelFactoryOwner ->
                fragment.viewModelProviderFactory ?: throw Reason.OPTIONAL_FACTORY_OWNER_MISSING_FACTORY.asException()
            else -> throw Reason.NOT_A_FACTORY_OWNER.asException()
        }

        return ViewModelProvider(
                fragment,
                viewModelProviderFactory
        )[viewModelClass.java]
    }

    /**
     * Same lookup as for the fragment, but it uses the PARENT_ reasons, so the message shows that
     * the activity, not the fragment, lacked the factory.
     */
    private fun getParentActivityViewModel(activity: FragmentActivity): T {
        val viewModelProviderFactory = when (activity) {
            is ViewModelFactoryOwner -> activity.viewModelProviderFactory
            is OptionalViewModelFactoryOwner ->
                activity.viewModelProviderFactory
                        ?: throw Reason.PARENT_OPTIONAL_FACTORY_OWNER_MISSING_FACTORY.asException()
            else -> throw Reason.PARENT_NOT_A_FACTORY_OWNER.asException()
        }

        return ViewModelProvider(
                activity,
                viewModelProviderFactory
        )[viewModelClass.java]
    }
}
