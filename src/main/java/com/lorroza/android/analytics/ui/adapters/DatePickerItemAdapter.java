/*
 * Shows a list of date period choices in a RecyclerView, one row per DatePickerBaseViewModel.
 * setData replaces the whole list and redraws it. onBindViewHolder hands each row's model to its
 * holder, which fills in the title, description and checkbox, and then tags the row view with a
 * name built from resource strings. A click on a row's container passes the model last rendered
 * into that holder to the listener, so a recycled holder reports its current item.
 */
package com.lorroza.android.analytics.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorroza.android.analytics.R;
import com.lorroza.android.analytics.databinding.ItemDatePickerListBinding;
import com.lorroza.android.analytics.ui.mvp.viewmodel.DatePickerBaseViewModel;
import com.lorroza.android.analytics.ui.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class DatePickerItemAdapter extends RecyclerView.Adapter<DatePickerItemAdapter.DatePickerItemViewHolder> {

    public interface DatePickerItemListener {
        void onItemSelected(DatePickerBaseViewModel viewModel);
    }

    /**
     * The adapter's own list. setData copies into it, so later changes to the caller's list do not
     * show until setData is called again.
     */
    private final List<DatePickerBaseViewModel> viewModels = new ArrayList<>();
    /**
     * May be null, and clicks are then ignored.
     */
    private final DatePickerItemListener listener;

    public DatePickerItemAdapter(DatePickerItemListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public DatePickerItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final ItemDatePickerListBinding binding = ItemDatePickerListBinding.inflate(inflater, parent, false);
        return new DatePickerItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull DatePickerItemViewHolder holder, int position) {
        DatePickerBaseViewModel viewModel = viewModels.get(position);
        holder.render(viewModel);
        // tag the cell with a camel-cased name built from the period title
        final View containerView = holder.itemView;
        final Context ctx = containerView.getContext();
        // If the prefix were "Pick" and the period title "Last Week", title is "Pick Last Week",
        // toCamelCase turns it into "pickLastWeek", and the cell suffix is appended after that.
        final String title = ctx.getString(R.string.date_picker_event_prefix) + " " + ctx.getString(viewModel.getTimePeriodTitle());
        final String tag = toCamelCase(title) + ctx.getString(R.string.date_picker_cell_suffix);
        containerView.setTag(tag);
    }

    @Override
    public int getItemCount() {
        return viewModels.size();
    }

    public void setData(List<DatePickerBaseViewModel> models) {
        viewModels.clear();
        viewModels.addAll(models);
        // Full refresh, so every visible row rebinds and no per-item change animations run.
        notifyDataSetChanged();
    }

    /**
     * Helper function to convert a string to camelCase
     *
     * @param text the string to be converted of form "The Conversions Screen"
     * @return camel cased string "theConversionsScreen"
     */
    private String toCamelCase(String text){
        if (TextUtils.isEmpty(text)) {
            return "";
        }

        StringBuilder cased = new StringBuilder(text.length());
        // Splitting on a single space gives empty tokens for runs of spaces, and the loop skips
        // them. A leading space makes tokens[0] empty, so " a b" becomes "AB".
        String[] tokens = text.split(" ");
        cased.append(tokens[0].toLowerCase());

        for (int i = 1; i < tokens.length; i++) {
            final String token = tokens[i];
            if (!token.isEmpty()) {
                cased.append(Character.toUpperCase(token.charAt(0)));
                // The rest of each word is lowercased, so "CONVERSIONS" becomes "Conversions".
                cased.append((token.substring(1)).toLowerCase());
            }
        }
        return cased.toString();
    }

    class DatePickerItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemDatePickerListBinding binding;
        /**
         * Set by render and read by the click handler. It is null until the first bind.
         */
        DatePickerBaseViewModel viewModel;

        DatePickerItemViewHolder(ItemDatePickerListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.itemDatePickerContainer.setOnClickListener((View view) -> onItemClicked());
        }

        void render(DatePickerBaseViewModel viewModel) {
            this.viewModel = viewModel;
            binding.itemDatePickerTitle.setText(viewModel.getTimePeriodTitle());
            binding.itemDatePickerDescription.setText(viewModel.getTimePeriodDescription());
            // selected items are checked on the next pre-draw pass
            if (viewModel.isSelected()) {
                // A selected row's checkbox is set only when it is about to draw, through UIUtils.
                // An unselected row's checkbox is cleared at once.
                UIUtils.setOnPreDrawObserver(binding.itemDatePickerCheckbox, () -> binding.itemDatePickerCheckbox.setChecked(viewModel.isSelected()));
            } else {
                binding.itemDatePickerCheckbox.setChecked(viewModel.isSelected());
            }
        }

        void onItemClicked() {
            if (DatePickerItemAdapter.this.listener != null) {
                DatePickerItemAdapter.this.listener.onItemSelected(viewModel);
            }
        }
    }
}
