/*
 * Shows product categories as checkbox rows and passes the tapped category's model to a listener.
 * The list given to the constructor backs the ArrayAdapter, and each row's check state comes from
 * the model's isSelected flag at bind time.
 */
package com.lorroza.android.commerce.ui.adapter.discount;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.ui.view.CheckBoxInputView;
import com.lorroza.android.commerce.ui.viewmodel.inventory.ProductCategoryViewModel;

import java.util.List;

/**
 * Adapter for product categories
 */
public class ProductCategorySearchAdapter extends ArrayAdapter<ProductCategoryViewModel> {

    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClicked(ProductCategoryViewModel productCategoryViewModel);
    }

    public ProductCategorySearchAdapter(Context context, List<ProductCategoryViewModel> list, OnItemClickListener _onItemClickListener) {
        // Resource id 0 is passed because getView inflates item_product_category_search itself.
        super(context, 0, list);
        this.onItemClickListener = _onItemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled row views are reused: the ViewHolder is created once per inflated view and kept
        // in its tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.item_product_category_search, parent, false);
            ViewHolder viewHolder = new ViewHolder(convertView, onItemClickListener);
            convertView.setTag(viewHolder);
        }
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
        viewHolder.fillView(getItem(position));
        return convertView;
    }

    class ViewHolder {
        CheckBoxInputView itemView;
        OnItemClickListener onItemClickListener;

        ViewHolder(View view, OnItemClickListener onItemClickListener) {
            itemView = view.findViewById(R.id.discountCategoryItem);
            this.onItemClickListener = onItemClickListener;
        }

        void fillView(ProductCategoryViewModel productCategoryViewModel) {
            itemView.setTitle(productCategoryViewModel.getName());
            itemView.setChecked(productCategoryViewModel.isSelected());
            // The click handler is reset on every bind so a recycled row reports the category it
            // now shows, not the one it was first created for.
            itemView.setOnClickListener(view -> onItemClickListener.onItemClicked(productCategoryViewModel));
        }
    }

}
