/*
 * Hosts the amount input view and redraws it from each renderable pushed into amountTabObservable.
 * Because the subject is a BehaviorSubject, a renderable sent before the view exists is replayed
 * when registration happens in onViewCreated. Edits in the view go back out through the
 * renderable's onInputChanged callback.
 */
package com.lorroza.android.commerce.pos.discount.amount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.lorroza.android.commerce.R
import com.lorroza.android.commerce.common.ui.mvvm.MvvmFragment
import com.lorroza.android.commerce.databinding.FragmentAmountDiscountTabBinding
import com.lorroza.android.lifecycle.viewBinding

import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

class AmountDiscountTabFragment : MvvmFragment() {

  private val binding by viewBinding(FragmentAmountDiscountTabBinding::bind)

  val amountTabObservable: Subject<AmountDiscountTabRenderable> = BehaviorSubject.create()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    return inflater.inflate(R.layout.fragment_amount_discount_tab, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    amountTabObservable.register { render(it) }
  }

  private fun render(renderable: AmountDiscountTabRenderable) {
    binding.inputView.apply {
      initForMoney(renderable.zero)
      input = renderable.input
      // This listener calls the renderable's lateinit callback, so that callback must be assigned
      // before the user edits, as convertToRenderable does.
      onInputChangedListener = { renderable.onInputChanged(it) }
      // The max is applied in a posted runnable, after the input set above.
      post { max = renderable.max }
    }
  }

  companion object {
    fun create() = AmountDiscountTabFragment()
  }
}
