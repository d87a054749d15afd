/*
 * Lists discount products as rows with a name, units-and-price text, an image and a radio button,
 * and filters them by a search query. The filter scans originalItems and publishes its matches
 * into filteredItems. getCount and getItem read only filteredItems, so the rows shown are whatever
 * the last published filter pass produced. Each row's radio button reflects selectedProductId, and
 * changing that id redraws all rows.
 */
package com.lorroza.android.commerce.ui.adapter.discount;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.databinding.ItemDiscountProductSearchBinding;
import com.lorroza.android.commerce.ui.viewmodel.discount.DiscountProductViewModel;
import com.lorroza.android.commerce.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DiscountProductSearchAdapter extends ArrayAdapter<DiscountProductViewModel> {
    /**
     * The same list object the caller passed to the constructor and to the superclass. Filtering
     * reads it but never modifies it.
     */
    private List<DiscountProductViewModel> originalItems;
    /**
     * Starts as a copy of every item, then is replaced or cleared by each published filter result.
     */
    private List<DiscountProductViewModel> filteredItems;
    private Filter filter;
    /**
     * Id of the product whose radio button is checked. While it is null, every button stays
     * unchecked.
     */
    private String selectedProductId;

    public DiscountProductSearchAdapter(Context context, int resId, List<DiscountProductViewModel> objects) {
        super(context, resId, objects);
        this.originalItems = objects;

        this.filteredItems = new ArrayList<>();
        this.filteredItems.addAll(objects);
    }

    @Override
    public int getCount() {
        // Count and items come from the filtered list rather than the ArrayAdapter's own storage,
        // so the list view sees only the current matches.
        return filteredItems.size();
    }

    @Override
    public DiscountProductViewModel getItem(int position) {
        return filteredItems.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            ItemDiscountProductSearchBinding binding = ItemDiscountProductSearchBinding.inflate(LayoutInflater.from(getContext()), parent, false);
            convertView = binding.getRoot();
            // The binding is inflated once per recycled view and kept in the view's tag through
            // its ViewHolder.
            convertView.setTag(new ViewHolder(binding));
        }

        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.fillView(getItem(position));
        return convertView;
    }

    public void setSelectedProductId(String productId) {
        // notifyDataSetChanged redraws the visible rows, so the previously checked row becomes
        // unchecked.
        selectedProductId = productId;
        notifyDataSetChanged();
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new ProductsFilter();
        }
        return filter;
    }

    class ViewHolder {
        private final ItemDiscountProductSearchBinding binding;

        ViewHolder(ItemDiscountProductSearchBinding binding) {
            this.binding = binding;
        }

        void fillView(DiscountProductViewModel discountProductViewModel) {
            binding.discountProductNameView.setText(discountProductViewModel.getName());
            binding.discountProductUnitsAndPriceView.setText(discountProductViewModel.getUnitsAndPrice());
            // Compares by id, so the check follows the product rather than the row position after
            // filtering.
            binding.discountProductRadioButton.setChecked(discountProductViewModel.getId().equals(selectedProductId));

            String imageUrl = discountProductViewModel.getImageUrl();
            ImageView discountProductImageView = binding.discountProductImageView;

            // Without a URL the fallback drawable is set directly. With a URL, Glide shows the
            // placeholder while loading, then the image cropped to fill the view.
            if (imageUrl == null) {
                discountProductImageView.setImageResource(R.drawable.image_fallback);
            } else {
                Glide.with(discountProductImageView.getContext())
                        .load(imageUrl)
                        .placeholder(R.drawable.image_placeholder)
                        .fallback(R.drawable.image_fallback)
                        .centerCrop()
                        .into(discountProductImageView);
            }
        }
    }

    private class ProductsFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults filterResults = new FilterResults();

            if (TextUtils.isEmpty(constraint)) {
                // Copy so that clearing the filtered list never empties the original items
                filterResults.values = new ArrayList<>(originalItems);
                filterResults.count = originalItems.size();
            } else {
                List<DiscountProductViewModel> containedProducts = new ArrayList<>();

                // An item matches when its name or its description contains the query, ignoring
                // case. For example, "mug" matches a name "Coffee Mug" or a description mentioning
                // "MUGS".
                for (DiscountProductViewModel discountProduct : originalItems) {
                    if (StringUtils.containsIgnoreCase(discountProduct.getName(), constraint) ||
                            StringUtils.containsIgnoreCase(discountProduct.getDescription(), constraint)) {
                        containedProducts.add(discountProduct);
                    }
                }

                filterResults.values = containedProducts;
                filterResults.count = containedProducts.size();
            }

            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // No matches empties the visible list and calls notifyDataSetInvalidated, which tells
            // the view the data is no longer valid. The full list is not restored in this case.
            if (results.count == 0) {
                filteredItems.clear();
                notifyDataSetInvalidated();
            } else {
                // The result list itself becomes filteredItems. For an empty query, this is the
                // fresh copy made in performFiltering.
                filteredItems = (List<DiscountProductViewModel>) results.values;
                notifyDataSetChanged();
            }
        }
    }
}
