/*
 * A base for date-picker tab views that show their options as a vertical list. Subclasses supply
 * recyclerViewId and must call init before render, because init creates the binding and the
 * adapter that render passes view models to. The adapter gets this view as its item listener.
 * itemSelected is left for the owner to assign.
 */
package com.lorroza.android.analytics.ui.views.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorroza.android.analytics.databinding.ViewDatePickerTabItemBinding
import com.lorroza.android.analytics.model.TimePeriod
import com.lorroza.android.analytics.ui.adapters.DatePickerItemAdapter
import com.lorroza.android.mvvm.BaseView
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerBaseViewModel

abstract class DatePickerBaseView : FrameLayout, BaseView, DatePickerItemAdapter.DatePickerItemListener {

    lateinit var binding: ViewDatePickerTabItemBinding
    /**
     * Callback for reporting a chosen period and option code. It is lateinit, so the owner must
     * set it before it is invoked.
     */
    lateinit var itemSelected: (TimePeriod, Int) -> Unit

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)

    protected lateinit var adapter: DatePickerItemAdapter

    abstract val recyclerViewId: Int

    open protected fun init(context: Context) {
        // Inflates with attachToParent true, so the tab layout becomes a child of this
        // FrameLayout.
        val binding = ViewDatePickerTabItemBinding.inflate(LayoutInflater.from(context), this, true)
        this.binding = binding
        this.adapter = DatePickerItemAdapter(this)
        with(this.binding) {
            datePickerRecyclerView.layoutManager = LinearLayoutManager(context)
            datePickerRecyclerView.adapter = adapter
            // Replaces the layout's recycler view id with the subclass value. recyclerViewId must
            // already hold that value when init runs.
            datePickerRecyclerView.id = this@DatePickerBaseView.recyclerViewId
        }
    }

    fun render(viewModels: List<DatePickerBaseViewModel>) {
        adapter.setData(viewModels)
    }
}
