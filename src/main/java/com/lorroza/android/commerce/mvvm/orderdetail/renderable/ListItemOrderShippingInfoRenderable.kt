/*
 * Holds an order's shipping details as text renderables and binds them onto a shipping-info layout
 * binding. Callers build the item, assign all eight callbacks, then call bind(binding). Each
 * nullable field controls whether its container or group is shown, and clicks are forwarded to the
 * matching callback.
 */
package com.lorroza.android.commerce.mvvm.orderdetail.renderable

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorroza.android.commerce.databinding.LayoutItemOrderShippingInfoBinding
import com.lorroza.android.mvvm.renderable.TextRenderable
import com.lorroza.android.mvvm.renderable.extensions.android.widget.renderText
import com.lorroza.android.renderables.ListItemRenderable

data class ListItemOrderShippingInfoRenderable constructor(
    val customerName: TextRenderable?,
    val address: TextRenderable,
    val phoneNumber: TextRenderable?,
    val email: TextRenderable?,
    val deliveryOption: TextRenderable,
    val carrierName: TextRenderable?,
    val trackingNumber: TextRenderable?,
    val isShippingLabelVisible: Boolean,
) : ListItemRenderable {
    /**
     * Each click lambda reads its callback only when the view is clicked, not during bind. A
     * callback left unassigned throws UninitializedPropertyAccessException on the first click of
     * its view.
     */
    lateinit var onAddressClick: () -> Unit
    lateinit var onAddressLongClick: () -> Unit
    lateinit var onPhoneNumberClick: () -> Unit
    lateinit var onPhoneNumberLongClick: () -> Unit
    lateinit var onEmailClick: () -> Unit
    lateinit var onEmailLongClick: () -> Unit
    lateinit var onTrackingNumberClick: () -> Unit
    lateinit var onShippingLabelClick: () -> Unit

    /**
     * All constructor fields are compared, so two items count as the same content only when every
     * displayed field matches. The click callbacks are not compared.
     */
    override fun areContentsTheSame(other: ListItemRenderable): Boolean =
        (other as? ListItemOrderShippingInfoRenderable)?.let { this == it } ?: false

    // Views are bound through bind(binding) instead.
    override fun bind(holder: RecyclerView.ViewHolder) {
    }

    fun bind(binding: LayoutItemOrderShippingInfoBinding) = with(binding) {
        // Visibility is set on every bind, so a reused view is hidden again when this item has no
        // customer name. The old text stays in the hidden container.
        customerNameContainer.isVisible = customerName != null
        customerName?.let { customerNameContainer.contentText = it.resolve(root.context) }

        shippingAddressTextView.renderText(address)
        shippingAddressTextView.setOnClickListener { onAddressClick.invoke() }
        // Returning true consumes the long press, so the plain click listener does not also fire
        // for the same gesture.
        shippingAddressTextView.setOnLongClickListener {
            onAddressLongClick.invoke()
            true
        }

        // The phone and email blocks follow the same rule. A null value hides the container, and a
        // present value gets its text and both listeners.
        phoneNumberContainer.isVisible = phoneNumber != null
        phoneNumber?.let { phoneNumberRenderable ->
            phoneNumberContainer.contentText = phoneNumberRenderable.resolve(phoneNumberContainer.context)
            phoneNumberContainer.setOnClickListener { onPhoneNumberClick.invoke() }
            phoneNumberContainer.setOnLongClickListener {
                onPhoneNumberLongClick.invoke()
                true
            }
        }

        emailContainer.isVisible = email != null
        email?.let { emailRenderable ->
            emailContainer.setOnClickListener { onEmailClick.invoke() }
            emailContainer.setOnLongClickListener {
                onEmailLongClick.invoke()
                true
            }
            emailTextView.renderText(emailRenderable)
        }

        // deliveryOption is non-null, so this row is always filled.
        deliveryOptionContainer.contentText = deliveryOption.resolve(root.context)

        shippedViaGroup.isVisible = carrierName != null
        carrierName?.let { shippedViaContainer.contentText = it.resolve(root.context) }

        trackingNumberGroup.isVisible = trackingNumber != null
        trackingNumber?.let { trackingNumberRenderable ->
            trackingNumberContainer.contentText = trackingNumberRenderable.resolve(trackingNumberContainer.context)
            trackingNumberContainer.setOnClickListener { onTrackingNumberClick() }
        }

        shippingLabelGroup.isVisible = isShippingLabelVisible
        // The listener is attached even when the group is hidden by a false
        // isShippingLabelVisible.
        shippingLabelTextView.setOnClickListener { onShippingLabelClick() }
    }
}
