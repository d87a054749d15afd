/*
 * Gives a fragment its view binding as a property delegate. The first read after the view exists
 * builds the binding from requireView and caches it. Each time a view lifecycle is destroyed the
 * cache is cleared, so the next view the fragment creates gets a fresh binding instead of one
 * holding old views.
 */
package com.lorroza.android.lifecycle

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made from its view on first use and dropped when the view is
 * destroyed: `private val binding by viewBinding(FooBinding::bind)`.
 */
fun <T : ViewBinding> Fragment.viewBinding(vbFactory: (View) -> T): ReadOnlyProperty<Fragment, T> =
    FragmentViewBindingDelegate(this, vbFactory)

private class FragmentViewBindingDelegate<T : ViewBinding>(
    fragment: Fragment,
    private val vbFactory: (View) -> T
) : ReadOnlyProperty<Fragment, T> {

    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // The observer is registered with the fragment as owner, so every view lifecycle
                // the fragment creates gets its own destroy observer. A null owner is skipped.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewLifecycleOwner ->
                    viewLifecycleOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            // Clearing here is what makes the next read rebuild the binding from
                            // the new view rather than return views of the destroyed one.
                            binding = null
                        }
                    })
                }
            }
        })
    }

    // A cached binding is returned directly. Otherwise requireView throws IllegalStateException
    // when the fragment has no view, and nothing is cached.
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        binding ?: vbFactory(thisRef.requireView()).also { binding = it }
}
