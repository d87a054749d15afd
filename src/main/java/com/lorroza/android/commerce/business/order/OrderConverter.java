/*
 * Maps an order received from the commerce API into the app's Order model and its database
 * entities. The top-level fromCommerce copies scalar fields, converts money with toLegacyMoney and
 * timestamps into Joda DateTime, then hands each child list (items, notes, taxes, discounts,
 * activity log, payments, form fields) to a per-list helper. Each helper loops over its input,
 * calls a single-element fromCommerce overload, and stamps the result with the parent order ID
 * that flows down from the top-level call. Optional nested sections such as billing, shipping and
 * form data are only read when present. The class holds no state and only static methods.
 */
package com.lorroza.android.commerce.business.order;

import com.lorroza.android.commerce.db.entities.OrderDiscountEntity;
import com.lorroza.android.commerce.db.entities.OrderHistoryEntity;
import com.lorroza.android.commerce.db.entities.OrderNoteEntity;
import com.lorroza.android.commerce.db.entities.OrderTaxEntity;
import com.lorroza.android.commerce.external.api.model.order.CommerceFormFieldData;
import com.lorroza.android.commerce.external.api.model.order.CommerceOrder;
import com.lorroza.android.commerce.external.api.model.order.CommerceOrderCustomer;
import com.lorroza.android.commerce.external.api.model.order.CommerceOrderDiscount;
import com.lorroza.android.commerce.external.api.model.order.CommerceOrderHistory;
import com.lorroza.android.commerce.external.api.model.order.CommerceOrderItem;
import com.lorroza.android.commerce.external.api.model.order.CommerceOrderNote;
import com.lorroza.android.commerce.external.api.model.order.CommerceOrderPayment;
import com.lorroza.android.commerce.external.api.model.order.CommerceOrderTax;
import com.lorroza.android.commerce.external.api.model.order.CommerceShippingDetails;
import com.lorroza.android.commerce.model.Address;
import com.lorroza.android.commerce.model.order.FormFieldData;
import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.model.order.OrderItem;
import com.lorroza.android.commerce.model.order.OrderPayment;
import com.lorroza.android.commerce.util.ListUtils;
import com.lorroza.android.commerce.util.StringUtils;
import com.lorroza.android.commons.util.Utils;

import static com.lorroza.android.money.MoneyExtensionsKt.toLegacyMoney;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class OrderConverter {

    /**
     * The private constructor blocks instantiation, so every conversion goes through the static
     * methods.
     */
    private OrderConverter() {
    }

    /**
     * Builds one Order and tags it with the pagination type the caller supplies. The items, notes,
     * taxes, discounts and activityLog lists go straight into loops, so they must be non-null. The
     * billing, shipping and form sections are optional: when one is null, its setters are never
     * called.
     */
    public static Order fromCommerce(CommerceOrder commerceOrder, OrderPaginationType orderPaginationType) {
        Order order = new Order();
        order.setId(commerceOrder.id);
        order.setWebsiteId(commerceOrder.websiteId);

        order.setPaginationType(orderPaginationType);

        order.setGiftCardOrder(commerceOrder.isGiftCardOrder);
        // The subscription flag depends only on whether subscription details are present, not on
        // what they contain.
        order.setIsSubscriptionOrder(commerceOrder.subscriptionDetails != null);
        order.setNumber(commerceOrder.orderNumber);
        order.setGrandTotal(toLegacyMoney(commerceOrder.grandTotal));
        order.setCustomerEmail(commerceOrder.customerEmail);
        order.setChannelName(commerceOrder.channelName);
        order.setChannelType(commerceOrder.channelType);
        order.setExtensionName(commerceOrder.squarespaceExtensionName);
        order.setExternalOrderNumber(commerceOrder.externalOrderNumber);

        // A null payment state never reaches the setter, so the Order keeps whatever state it
        // already had.
        if (commerceOrder.paymentState != null) {
            order.setOrderPaymentState(commerceOrder.paymentState);
        }

        if (commerceOrder.billingDetails != null) {
            order.setRefundableTotal(toLegacyMoney(commerceOrder.billingDetails.remainingRefundableTotal));
            order.setGiftCardTotal(toLegacyMoney(commerceOrder.billingDetails.giftCardAmountTotal));
            order.setGiftCardRefundTotal(toLegacyMoney(commerceOrder.billingDetails.giftCardRefundAmountTotal));

            // Payments are converted only for a non-empty list; for a null or empty list,
            // setPayments is never called.
            if (commerceOrder.billingDetails.payments != null && commerceOrder.billingDetails.payments.size() > 0) {
                order.setPayments(fromCommerceOrderPayments(commerceOrder.billingDetails.payments, commerceOrder.id));
            }

            order.setRefundTotal(toLegacyMoney(commerceOrder.billingDetails.refundTotal));
            if (commerceOrder.billingDetails.customer != null) {
                CommerceOrderCustomer customer = commerceOrder.billingDetails.customer;

                order.setBillingName(customer.name);
                order.setBillingEmail(customer.email);
                order.setBillingPhone(customer.phoneNumber);

                if (customer.address != null) {
                    order.setBillingAddress(new Address(
                            customer.address.line1,
                            customer.address.line2,
                            customer.address.city,
                            customer.address.region,
                            customer.address.postalCode,
                            customer.address.country
                    ));
                }
            }
        }

        order.setTaxTotal(toLegacyMoney(commerceOrder.taxTotal));
        order.setSubTotal(toLegacyMoney(commerceOrder.subtotal));
        order.setShippingTotal(toLegacyMoney(commerceOrder.shippingTotal));

        order.setStatus(commerceOrder.fulfillmentState);
        order.setSubmissionActorType(commerceOrder.submissionActorType);
        // submittedOn is converted with no null check, unlike fulfilledOn and cancelledOn on the
        // next lines, which stay unset when absent.
        order.setSubmittedOn(new DateTime(commerceOrder.submittedOn));
        if (commerceOrder.fulfilledOn != null) order.setFulfilledOn(new DateTime(commerceOrder.fulfilledOn));
        if (commerceOrder.cancelledOn != null) order.setCancelledOn(new DateTime(commerceOrder.cancelledOn));

        // Each child list is converted by its own helper, which attaches this order's ID to every
        // element it produces.
        order.setItems(fromCommerce(commerceOrder.items, commerceOrder.id));
        order.setNotes(fromCommerceOrderNotes(commerceOrder.notes, commerceOrder.id));
        order.setTaxes(fromCommerceOrderTaxes(commerceOrder.taxes, commerceOrder.id));
        order.setDiscounts(fromCommerceOrderDiscounts(commerceOrder.discounts, commerceOrder.id));
        order.setHistories(fromCommerceOrderHistories(commerceOrder.activityLog, commerceOrder.id));

        if (commerceOrder.shippingDetails != null) {
            order.setFulfillmentInstruction(commerceOrder.shippingDetails.fulfillmentInstruction);
            order.setRequiresShipping(commerceOrder.shippingDetails.requiresShipping);
            order.setShippingOption(commerceOrder.shippingDetails.shippingOptionName);

            if (commerceOrder.shippingDetails.shipments != null && commerceOrder.shippingDetails.shipments.size() > 0) {
                List<CommerceShippingDetails.Shipment> shipments = commerceOrder.shippingDetails.shipments;
                // Only the last shipment supplies the carrier and tracking fields. For example,
                // with three shipments the one at index 2 is used.
                CommerceShippingDetails.Shipment shipment = shipments.get(shipments.size() - 1);
                order.setCarrierName(shipment.carrierName);
                order.setTrackingNumber(shipment.trackingNumber);
                order.setTrackingUrl(shipment.trackingUrl);
            }

            if (commerceOrder.shippingDetails.shippingLabelIds != null && !commerceOrder.shippingDetails.shippingLabelIds.isEmpty()) {
                // When several label IDs exist, only the first is kept.
                order.setShippingLabelId(commerceOrder.shippingDetails.shippingLabelIds.get(0));
            }

            order.setHideShippingLabels(commerceOrder.shippingDetails.hideShippingLabels);
            order.setEligibleForShippingLabels(commerceOrder.shippingDetails.eligibleForShippingLabels);
            order.setRateType(commerceOrder.shippingDetails.rateType);

            if (commerceOrder.shippingDetails.customer != null) {
                CommerceOrderCustomer customer = commerceOrder.shippingDetails.customer;

                order.setShippingName(customer.name);
                // A missing shipping email becomes an empty string, whereas a missing billing
                // email above is passed through as null.
                order.setShippingEmail(customer.email != null ? customer.email : "");
                order.setShippingPhone(customer.phoneNumber);

                if (customer.address != null) {
                    order.setShippingAddress(new Address(
                            customer.address.line1,
                            customer.address.line2,
                            customer.address.city,
                            customer.address.region,
                            customer.address.postalCode,
                            customer.address.country
                    ));
                }
            }

        }

        order.setTestMode(commerceOrder.testMode);

        if (commerceOrder.formData != null) {
            order.setFormDataName(commerceOrder.formData.formName);
            if (commerceOrder.formData.fields != null) {
                // Order-level form fields take the order ID as their parent ID, whereas item-level
                // fields take the item ID.
                order.setFormFields(fromCommerceFormFieldData(order.getId(), commerceOrder.formData.fields));
            }
        }
        return order;
    }

    /**
     * Converts payments in list order into a list pre-sized to the input. The method type is
     * mapped through PaymentMethodType.fromValue, and the amounts, direct-debit type and status
     * are copied only when non-null, so their setters are skipped for missing values.
     */
    private static List<OrderPayment> fromCommerceOrderPayments(List<CommerceOrderPayment> commerceOrderPayments, String orderId) {
        List<OrderPayment> result = new ArrayList<>(commerceOrderPayments.size());
        for (CommerceOrderPayment commerceOrderPayment : commerceOrderPayments) {
            OrderPayment payment = new OrderPayment();
            payment.setOrderId(orderId);
            payment.setPaymentType(commerceOrderPayment.type);
            payment.setPaymentMethodType(OrderPayment.PaymentMethodType.fromValue(commerceOrderPayment.method));
            payment.setLast4Digits(commerceOrderPayment.last4Digits);
            payment.setPaymentReferenceUrl(commerceOrderPayment.referenceUrl);
            payment.setReferenceId(commerceOrderPayment.referenceId);
            if (commerceOrderPayment.directDebitType != null) {
                payment.setDirectDebitType(commerceOrderPayment.directDebitType);
            }

            if (commerceOrderPayment.amount != null) {
                payment.setAmount(commerceOrderPayment.amount);
            }

            if (commerceOrderPayment.refundedAmount != null) {
                payment.setRefundedAmount(commerceOrderPayment.refundedAmount);
            }

            if (commerceOrderPayment.remainingRefundableAmount != null) {
                payment.setRemainingRefundableAmount(commerceOrderPayment.remainingRefundableAmount);
            }

            if (commerceOrderPayment.amountTendered != null) {
                payment.setAmountTendered(commerceOrderPayment.amountTendered);
            }

            if (commerceOrderPayment.paymentStatus != null) {
                payment.setOrderPaymentStatus(commerceOrderPayment.paymentStatus);
            }

            result.add(payment);
        }

        return result;
    }

    /**
     * Converts each item and then sets orderId on it, because the single-item overload takes no
     * order ID.
     */
    private static List<OrderItem> fromCommerce(List<CommerceOrderItem> commerceOrderItems, String orderId) {
        List<OrderItem> orderItems = new ArrayList<>();
        for (CommerceOrderItem item : commerceOrderItems) {
            OrderItem orderItem = fromCommerce(item);
            orderItem.setOrderId(orderId);
            orderItems.add(orderItem);
        }
        return orderItems;
    }

    /**
     * Missing name and SKU become empty strings. The unit price is stored as a long taken with
     * longValue(), which drops any fractional part, plus a separate currency code. The item total
     * goes through toLegacyMoney and also keeps its own currency code. unitPrice and itemTotal
     * must be non-null.
     */
    public static OrderItem fromCommerce(CommerceOrderItem commerceOrderItem) {
        OrderItem orderItem = new OrderItem();
        orderItem.setId(commerceOrderItem.id);
        orderItem.setName(commerceOrderItem.productName != null ? commerceOrderItem.productName : "");
        orderItem.setSku(commerceOrderItem.sku != null ? commerceOrderItem.sku : "");
        orderItem.setUnitPriceValue(commerceOrderItem.unitPrice.getValue().longValue());
        orderItem.setUnitPriceCurrencyCode(commerceOrderItem.unitPrice.getCurrency());
        orderItem.setItemTotal(toLegacyMoney(commerceOrderItem.itemTotal));
        orderItem.setItemTotalCurrencyCode(commerceOrderItem.itemTotal.getCurrency());
        orderItem.setQuantity(commerceOrderItem.quantity);
        orderItem.setImageUrl(commerceOrderItem.imageUrl);
        orderItem.setProductId(commerceOrderItem.productId);
        orderItem.setProductType(commerceOrderItem.productType);
        orderItem.setDescription(commerceOrderItem.description);
        // Variant options collapse into a single display string; see mergeVariantOptions.
        orderItem.setVariantOptions(mergeVariantOptions(commerceOrderItem.variantOptions));

        if (commerceOrderItem.giftCardReference != null) {
            orderItem.setRecipientEmail(commerceOrderItem.giftCardReference.recipientEmail);
        }

        if (commerceOrderItem.formData != null) {
            // The item ID set above becomes the parent ID. formData.fields goes straight into the
            // loop here, so it must be non-null whenever formData is present.
            orderItem.setFormFields(fromCommerceFormFieldData(orderItem.getId(), commerceOrderItem.formData.fields));
        }

        return orderItem;
    }


    /**
     * Package-private; OrderNoteRepository uses it to convert the note list returned after adding
     * a note.
     */
    static List<OrderNoteEntity> fromCommerceOrderNotes(List<CommerceOrderNote> commerceOrderNotes, String orderId) {
        List<OrderNoteEntity> notes = new ArrayList<>();
        for (CommerceOrderNote note : commerceOrderNotes) {
            OrderNoteEntity noteEntity = fromCommerce(note, orderId);
            notes.add(noteEntity);
        }
        return notes;
    }

    /**
     * A missing createdBy gives a null display name. createdOn is only parsed when
     * Utils.isNotBlank accepts it; otherwise the entity gets a null time.
     */
    public static OrderNoteEntity fromCommerce(CommerceOrderNote commerceOrderNote, String orderId) {
        final String displayName = commerceOrderNote.createdBy != null ? commerceOrderNote.createdBy.displayName : null;
        final DateTime createdOn = Utils.isNotBlank(commerceOrderNote.createdOn) ? new DateTime(commerceOrderNote.createdOn) : null;
        return new OrderNoteEntity(commerceOrderNote.id, orderId, commerceOrderNote.contentType, commerceOrderNote.content, displayName, createdOn);
    }

    public static List<OrderTaxEntity> fromCommerceOrderTaxes(List<CommerceOrderTax> commerceOrderTaxes, String orderId) {
        List<OrderTaxEntity> taxEntities = new ArrayList<>();
        for (CommerceOrderTax tax : commerceOrderTaxes) {
            OrderTaxEntity taxEntity = fromCommerce(tax, orderId);
            taxEntities.add(taxEntity);
        }
        return taxEntities;
    }

    public static OrderTaxEntity fromCommerce(CommerceOrderTax commerceOrderTax, String orderId) {
        // Splits the tax amount into its numeric amount and currency code. The order ID comes from
        // the caller, and no tax ID is mapped.
        return new OrderTaxEntity(orderId, commerceOrderTax.description, commerceOrderTax.amount.getAmount(), commerceOrderTax.amount.getCurrencyCode(), commerceOrderTax.rate);
    }

    public static List<OrderDiscountEntity> fromCommerceOrderDiscounts(List<CommerceOrderDiscount> commerceOrderDiscounts, String orderId) {
        List<OrderDiscountEntity> discountEntities = new ArrayList<>();
        for (CommerceOrderDiscount discount : commerceOrderDiscounts) {
            OrderDiscountEntity discountEntity = fromCommerce(discount, orderId);
            discountEntities.add(discountEntity);
        }
        return discountEntities;
    }

    public static OrderDiscountEntity fromCommerce(CommerceOrderDiscount commerceOrderDiscount, String orderId) {
        // A missing discount code is stored as an empty string. amount must be non-null, since
        // both its amount and currency are read.
        return new OrderDiscountEntity(orderId, commerceOrderDiscount.name, commerceOrderDiscount.description,
          commerceOrderDiscount.amount.getAmount(), commerceOrderDiscount.amount.getCurrencyCode(), commerceOrderDiscount.discountCode != null ? commerceOrderDiscount.discountCode : "");
    }

    /**
     * Copies each field in input order and attaches parentItemId. That value is an order ID when
     * called from the order path and an item ID when called from the item path.
     */
    public static List<FormFieldData> fromCommerceFormFieldData(String parentItemId, List<CommerceFormFieldData> commerceFormFieldDataList) {
        List<FormFieldData> formFieldDatas = new ArrayList<>();
        for (CommerceFormFieldData commerceFormFieldData : commerceFormFieldDataList) {
            FormFieldData formFieldData = new FormFieldData();
            formFieldData.setParentItemId(parentItemId);
            formFieldData.setFieldId(commerceFormFieldData.fieldId);
            formFieldData.setFieldType(commerceFormFieldData.fieldType);
            formFieldData.setLabel(commerceFormFieldData.label);
            formFieldData.setValue(commerceFormFieldData.value);
            formFieldDatas.add(formFieldData);
        }
        return formFieldDatas;
    }

    public static List<OrderHistoryEntity> fromCommerceOrderHistories(List<CommerceOrderHistory> commerceOrderHistories, String orderId) {
        List<OrderHistoryEntity> histories = new ArrayList<>();
        for (CommerceOrderHistory history : commerceOrderHistories) {
            OrderHistoryEntity historyEntity = fromCommerce(history, orderId);
            histories.add(historyEntity);
        }
        return histories;
    }

    public static OrderHistoryEntity fromCommerce(CommerceOrderHistory commerceOrderHistory, String orderId) {
        // initiatedBy is dereferenced without a null check, so every history entry must carry one.
        // The timestamp goes straight into a DateTime.
        return new OrderHistoryEntity(orderId, new DateTime(commerceOrderHistory.timestamp), commerceOrderHistory.description,
                commerceOrderHistory.initiatedBy.displayName);
    }

    /**
     * Joins the option values with " / "; for example, values Red and Large give "Red / Large". A
     * list that ListUtils.isEmpty reports as empty gives an empty string.
     */
    private static String mergeVariantOptions(List<CommerceOrderItem.VariantOption> variantOptions) {
        if (ListUtils.isEmpty(variantOptions)) {
            return "";
        }

        List<String> componentsArray = new ArrayList<>();
        for (CommerceOrderItem.VariantOption variantOption : variantOptions) {
            componentsArray.add(variantOption.value);
        }
        return StringUtils.join(componentsArray, " / ");
    }
}
