/*
 * An ArrayAdapter of strings for a Spinner whose drop-down rows show a selection mark on the row
 * at selectedPosition. It keeps its own copy of the drop-down layout because getDropDownView
 * inflates rows itself instead of using ArrayAdapter's rows. Each row is bound through
 * SpinnerDropdownItemBinding, which sets the text and shows or hides the mark.
 */
package com.lorroza.android.analytics.ui.views.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.lorroza.android.analytics.databinding.SpinnerDropdownItemBinding;

import java.util.List;

/**
 * Spinner adapter whose drop-down rows mark the selected position. The drop-down resource must
 * hold the text and selectionIndicator views of spinner_dropdown_item.
 */
public class CheckedAdapter extends ArrayAdapter<String> {

    private final LayoutInflater inflater;
    @LayoutRes
    private int dropDownResource;
    /**
     * -1 means no row is marked until setSelectedPosition is called.
     */
    private int selectedPosition = -1;

    public CheckedAdapter(@NonNull Context context, @LayoutRes int resource, @NonNull List<String> items) {
        super(context, resource, items);
        inflater = LayoutInflater.from(context);
        // Until setDropDownViewResource is called, drop-down rows use the same layout as the
        // closed spinner.
        dropDownResource = resource;
    }

    @Override
    public void setDropDownViewResource(@LayoutRes int resource) {
        super.setDropDownViewResource(resource);
        // The copy kept here is what lets getDropDownView inflate the layout that callers set.
        dropDownResource = resource;
    }

    /**
     * A position outside the list (such as -1) marks no row.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // notifyDataSetChanged rebinds the rows, so the mark moves to the new position.
        notifyDataSetChanged();
    }

    @Override
    public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
        // A recycled row is bound again rather than inflated again.
        View view = convertView != null ? convertView : inflater.inflate(dropDownResource, parent, false);
        SpinnerDropdownItemBinding binding = SpinnerDropdownItemBinding.bind(view);
        binding.text.setText(getItem(position));
        // INVISIBLE rather than GONE keeps the indicator's space, so the text lines up on every
        // row.
        binding.selectionIndicator.setVisibility(position == selectedPosition ? View.VISIBLE : View.INVISIBLE);
        return view;
    }
}
