/*
 * Feeds a RecyclerView with a fixed "all" row at position 0, followed by one row per product in
 * the current ProductsViewModel, so position p shows product p - 1. setProductsViewModel swaps the
 * data and redraws every row, and taps go to the optional Callbacks. Rows fade in the first time a
 * higher position is bound.
 */
package com.lorroza.android.analytics.ui.adapters;

import android.animation.ObjectAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.ui.mvp.viewmodel.ProductsViewModel;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class ProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int FADE_DURATION = 400;
    /**
     * Highest position already faded in. Because it starts at 0, the "all" row never animates. It
     * is never reset, so rows rebound after setProductsViewModel or after scrolling back stay
     * unanimated: binding 1, 2 and 3 fades each in, but binding 2 again later does not.
     */
    private int lastPosition = 0;

    private ProductsViewModel productsViewModel;
    private final Callbacks callbacks;

    public ProductsAdapter(
            Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ViewType.ALL.value) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_all, parent, false);
            return new AllViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_single_product, parent, false);
            return new ProductViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final View root = holder.itemView;
        if (getItemViewType(position) == ViewType.ALL.value) {
            AllViewHolder allViewHolder = (AllViewHolder) holder;
            // isFiltered is true when the model is null or any product is selected, so the "all"
            // check mark shows only when a model is present and nothing is selected.
            allViewHolder.productSelected.setVisibility(isFiltered(productsViewModel) ? View.INVISIBLE : View.VISIBLE);
            root.setTag(getString(root, R.string.products_all_event));
            root.setOnClickListener(view -> {
                if (callbacks != null) {
                    callbacks.onAllSelected();
                }
            });
        } else {
            ProductViewHolder productViewHolder = (ProductViewHolder) holder;
            // Shifts past the "all" row, so position 3 reads product index 2. Product positions
            // exist only when getItemCount counted a non-empty model, so productsViewModel is not
            // null here.
            productViewHolder.render(productsViewModel.getViewModels().get(position - 1));
            root.setTag(getString(root, R.string.products_list_event));
        }
        // Fade in items only the first time they are shown
        if (position > lastPosition) {
            lastPosition = position;
            ObjectAnimator anim = ObjectAnimator.ofFloat(holder.itemView, "alpha", 0.0F, 1F);
            anim.start();
        }
    }

    private String getString(View target, int resId) {
        return target.getContext().getString(resId);
    }

    private boolean isFiltered(ProductsViewModel viewModel) {
        if (viewModel == null) {
            return true;
        }
        return Stream.of(viewModel.getViewModels()).anyMatch(ProductsViewModel.ProductViewModel::isSelected);
    }

    @Override
    public int getItemCount() {
        // The "all" row is always counted, so a null or empty model yields 1 and five products
        // yield 6.
        if (productsViewModel == null || productsViewModel.isEmpty()) {
            return 1;
        } else {
            return productsViewModel.getViewModels().size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ViewType.ALL.value;
        } else {
            return ViewType.PRODUCT.value;
        }
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView productName;
        TextView productDescription;
        ImageView productSelected;
        ImageView productImage;
        int imageSize;

        ProductViewHolder(View itemView) {
            super(itemView);
            productName = itemView.findViewById(R.id.item_product_name);
            productDescription = itemView.findViewById(R.id.item_product_description);
            productSelected = itemView.findViewById(R.id.item_product_status_available_checkbox);
            productImage = itemView.findViewById(R.id.item_product_image);
            imageSize = itemView.getContext().getResources().getDimensionPixelSize(R.dimen.product_image_size);
        }

        void render(ProductsViewModel.ProductViewModel viewModel) {
            productName.setText(viewModel.getProductName());
            productDescription.setText(viewModel.getProductDescription());
            productSelected.setVisibility(viewModel.isSelected() ? View.VISIBLE : View.INVISIBLE);
            // Loads the product image resized to a square of imageSize pixels and center-cropped,
            // showing the placeholder until the image arrives.
            RequestCreator creator = Picasso.get().load(viewModel.getProductImageUrl());
            creator.resize(imageSize, imageSize).centerCrop().placeholder(R.drawable.image_placeholder).into(productImage);
            // The listener is set on every render because holders are reused; it captures this
            // row's model, so a tap reports the product currently shown.
            itemView.setOnClickListener(view -> {
                if (callbacks != null) {
                    callbacks.onProductSelected(viewModel.getProductId(), viewModel.getProductName());
                }
            });
        }
    }

    class AllViewHolder extends RecyclerView.ViewHolder {

        ImageView productSelected;

        public AllViewHolder(View itemView) {
            super(itemView);
            productSelected = itemView.findViewById(R.id.item_product_status_available_checkbox);
        }
    }

    /**
     * Values returned by getItemViewType; onCreateViewHolder treats any value other than ALL's as
     * a product row.
     */
    private enum ViewType {
        ALL(0),
        PRODUCT(1);

        private final int value;

        ViewType(int value) {
            this.value = value;
        }
    }

    public void setProductsViewModel(ProductsViewModel productsViewModel) {
        this.productsViewModel = productsViewModel;
        // Redraws the whole list because the new model may differ in size and order, with no
        // per-item diff.
        notifyDataSetChanged();
    }

    /**
     * Receives taps from rows; when the adapter holds a null Callbacks, taps are ignored.
     */
    public interface Callbacks {
        void onProductSelected(String productId, String productName);

        void onAllSelected();
    }
}
