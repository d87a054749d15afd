/*
 * Shows shipping options and shipping services in one RecyclerView, each as a radio row, and
 * reports a tapped row's model to a ShippingItemListener. Each item picks its layout through its
 * own getViewType value: 0 selects the option layout and 1 the service layout. Selection state
 * lives in the models' isSelected flags. After a caller changes them, it calls selectedItem with
 * the new and old positions so that only those two rows rebind.
 */
package com.lorroza.android.commerce.ui.adapter.discount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lorroza.android.commerce.common.ui.view.RadioInputView;
import com.lorroza.android.commerce.databinding.ItemDiscountShippingOptionBinding;
import com.lorroza.android.commerce.databinding.ItemDiscountShippingServiceBinding;
import com.lorroza.android.commerce.ui.viewmodel.shipping.ShippingViewModel;

import java.util.ArrayList;
import java.util.List;

public class DiscountsShippingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private final LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount returns 0 before setData is called.
     */
    private List<ShippingViewModel> shippingItems = new ArrayList<ShippingViewModel>();
    /**
     * Passed into each ViewHolder when it is created, and each holder keeps its own reference.
     */
    private ShippingItemListener listener;

    public interface ShippingItemListener {
        void onSelected(ShippingViewModel shippingViewModel);
    }

    public DiscountsShippingAdapter(Context context, ShippingItemListener listener) {
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }


    public void setData(List<ShippingViewModel> _shippingItems) {
        // Stores the given list itself and rebinds everything. Later changes to that list appear
        // only after another notify call.
        shippingItems = _shippingItems;
        notifyDataSetChanged();
    }

    public void selectedItem(int indexNew, int indexOld) {
        // Rebinds only the newly and previously selected rows; moving the selection from 2 to 5
        // redraws rows 2 and 5. Both indexes must be valid positions.
        notifyItemChanged(indexNew);
        notifyItemChanged(indexOld);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a shipping option, 1 a shipping service
        switch (viewType) {
            case 0:
                ItemDiscountShippingOptionBinding shippingOptionBinding =
                        ItemDiscountShippingOptionBinding.inflate(inflater, parent, false);
                return new ShippingOptionViewHolder(shippingOptionBinding, listener);
            case 1:
                ItemDiscountShippingServiceBinding shippingServiceBinding =
                        ItemDiscountShippingServiceBinding.inflate(inflater, parent, false);
                return new ShippingServiceViewHolder(shippingServiceBinding, listener);
            default:
                // A model whose view type is neither 0 nor 1 fails here when its holder is
                // created.
                throw new IllegalArgumentException("Unknown view type: " + viewType);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's type, which RecyclerView took from getItemViewType for this
        // position. The cast therefore matches the holder that onCreateViewHolder built.
        switch (holder.getItemViewType()) {
            case 0:
                ((ShippingOptionViewHolder) holder).bindView(shippingItems.get(position));
                break;
            case 1:
                ((ShippingServiceViewHolder) holder).bindView(shippingItems.get(position));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return shippingItems.get(position).getViewType();
    }

    static class ShippingServiceViewHolder extends RecyclerView.ViewHolder {
        RadioInputView itemView;
        private final ShippingItemListener listener;

        ShippingServiceViewHolder(ItemDiscountShippingServiceBinding binding, ShippingItemListener shippingOptionClickListener) {
            super(binding.getRoot());
            itemView = binding.getRoot();
            this.listener = shippingOptionClickListener;
        }

        public void bindView(ShippingViewModel shippingService) {
            itemView.setTitle(shippingService.name);
            itemView.setChecked(shippingService.isSelected);
            // The click handler is reset on every bind so a recycled holder reports the model it
            // currently shows.
            itemView.setOnClickListener(view -> listener.onSelected(shippingService));
        }
    }

    static class ShippingOptionViewHolder extends RecyclerView.ViewHolder {
        RadioInputView itemView;
        private final ShippingItemListener listener;

        ShippingOptionViewHolder(ItemDiscountShippingOptionBinding binding, ShippingItemListener listener) {
            super(binding.getRoot());
            itemView = binding.getRoot();
            this.listener = listener;
        }

        public void bindView(ShippingViewModel shippingOption) {
            itemView.setTitle(shippingOption.name);
            itemView.setChecked(shippingOption.isSelected);
            itemView.setOnClickListener(view -> listener.onSelected(shippingOption));
        }
    }

    @Override
    public int getItemCount() {
        return shippingItems.size();
    }

    public void setShippingItemListener(ShippingItemListener shippingItemListener) {
        // Replaces only the adapter's field. Holders already created keep the listener they were
        // built with, and only holders created later receive this one.
        this.listener = shippingItemListener;
    }
}
