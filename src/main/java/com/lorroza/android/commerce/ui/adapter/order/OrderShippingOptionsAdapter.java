/*
 * Adapts a list of ShippingCarrier objects for an Android list or spinner, where ArrayAdapter
 * shows each carrier's toString() text using the caller's row layout.
 */
package com.lorroza.android.commerce.ui.adapter.order;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.external.api.ShippingCarrier;

import java.util.List;

public class OrderShippingOptionsAdapter extends ArrayAdapter<ShippingCarrier> {


    public OrderShippingOptionsAdapter(final Context context, final int resource, final List<ShippingCarrier> objects) {
        super(context, resource, objects);
        // Drop-down rows use a separate padded layout, while the closed, selected row keeps the
        // resource passed in.
        setDropDownViewResource(R.layout.simple_text_item_padded);
    }

}
