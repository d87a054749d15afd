/*
 * Shows one percent input field, driven by the renderables pushed into percentTabObservable. Each
 * renderable is drawn into the bound input view, and its change callback is wired to that view.
 */
package com.lorroza.android.commerce.pos.discount.percent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.databinding.FragmentPercentDiscountTabBinding
import com.lorroza.android.lifecycle.viewBinding
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class PercentDiscountTabFragment : MvvmFragment() {

    companion object {
        fun create(): PercentDiscountTabFragment =
            PercentDiscountTabFragment()
    }

    private val binding by viewBinding(FragmentPercentDiscountTabBinding::bind)

    /**
     * A BehaviorSubject keeps the latest renderable, so one pushed before the view exists is
     * replayed when register subscribes in onViewCreated.
     */
    val percentTabObservable: Subject<PercentDiscountTabRenderable> = BehaviorSubject.create()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_percent_discount_tab, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registered here rather than earlier because render writes through binding, which needs
        // the created view.
        register(percentTabObservable, ::render)
    }

    private fun render(renderable: PercentDiscountTabRenderable) {
        binding.inputView.apply {
            input = renderable.input
            // Replaced on each render so that field edits go to the newest renderable's callback.
            onInputChangedListener = { renderable.onInputChanged(it) }
        }
    }
}
