/*
 * Static helpers for orders. They build the fulfillment payload that puts all items of an order
 * into one shipment, rewrite a number string in US formatting, and sum an order's discounts into
 * one Money. They also test items against integer product type codes kept in a private enum.
 */
package com.lorroza.android.commerce.util;

import com.lorroza.android.commerce.db.entities.OrderDiscountEntity;
import com.lorroza.android.commerce.external.api.OrderFulfillmentDetails;
import com.lorroza.android.commerce.external.api.OrderShipment;
import com.lorroza.android.commerce.external.api.ShipmentOrderItem;
import com.lorroza.android.commerce.external.api.ShippingCarrier;
import com.lorroza.android.commerce.model.order.Order;
import com.lorroza.android.commerce.model.order.OrderItem;
import com.lorroza.android.squarespaceapi.inventory.model.Money;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class OrderUtils {
    /**
     * A carrier other than CUSTOM overrides carrierName with its own name, while CUSTOM or null
     * keeps the caller's name. A null carrier gives an empty tracking URL. The result is a
     * fixed-size Arrays.asList list with one OrderFulfillmentDetails holding one shipment, which
     * lists every order item at its full quantity.
     */
    public static List<OrderFulfillmentDetails> buildOrderFulfillmentDetails(Order order, boolean sendNotification, String trackingNumber, ShippingCarrier carrier, String carrierName) {
        if (carrier != null && carrier != ShippingCarrier.CUSTOM) {
            carrierName = carrier.getName();
        }
        String trackingUrl = carrier != null ? carrier.getTrackingUrl(trackingNumber) : "";
        OrderShipment shipment = new OrderShipment(
                null,
                carrier,
                carrierName,
                null,
                trackingNumber,
                trackingUrl,
                fromOrderItems(order.getItems()));

        return Arrays.asList(new OrderFulfillmentDetails(order.getId(), sendNotification, Arrays.asList(shipment)));
    }

    private static List<ShipmentOrderItem> fromOrderItems(List<OrderItem> orderItems) {
        List<ShipmentOrderItem> shipmentOrderItems = new ArrayList<>();

        for (OrderItem item : orderItems) {
            ShipmentOrderItem shipmentItem = new ShipmentOrderItem(item.getId(), item.getQuantity());
            shipmentOrderItems.add(shipmentItem);
        }

        return shipmentOrderItems;
    }

    /**
     * Parses with the default locale and reformats with an en-US POSIX locale; on a German default
     * locale "1.234,5" parses as 1234.5. Input that cannot be parsed throws ParseException, and
     * parsing stops at the first character it cannot use.
     */
    public static String formatToUSLocale(String input) throws Exception {
        double doubleValue = NumberFormat.getInstance().parse(input).doubleValue();
        return NumberFormat.getInstance(new Locale("en", "US", "POSIX")).format(doubleValue);
    }

    /**
     * Sums the amounts as a long and takes the currency from the first entry only, so the list
     * must not be empty, or get(0) throws.
     */
    public static Money getTotalDiscount(List<OrderDiscountEntity> orderDiscounts) {
        long totalDiscount = 0;
        for (int i = 0; i < orderDiscounts.size(); ++i) {
            totalDiscount += orderDiscounts.get(i).getDiscount().getAmount();
        }
        String currencyCode = orderDiscounts.get(0).getDiscountCurrencyCode();
        return new Money(currencyCode, totalDiscount);
    }

    /**
     * Integer codes compared with the values from OrderItem.getProductType.
     */
    private enum ProductType {
        PHYSICAL(1), DIGITAL(2), SERVICE(3), GIFT_CARD(4), CUSTOM_SALE(6);

        final int code;
        ProductType(int code) {
            this.code = code;
        }
    }

    public static boolean hasOrderDigitalGoods(Order order) {
        return hasOrderSpecificProductType(order, ProductType.DIGITAL);
    }

    public static boolean hasOrderPhysicalGoods(Order order) {
        return hasOrderSpecificProductType(order, ProductType.PHYSICAL);
    }

    public static boolean isOrderItemCustomSale(OrderItem item) {
        return item.getProductType() == ProductType.CUSTOM_SALE.code;
    }

    /**
     * Returns true at the first item with the code; an order with no items gives false.
     */
    private static boolean hasOrderSpecificProductType(Order order, ProductType type) {
        for (OrderItem item : order.getItems()) {
            if (item.getProductType() == type.code) {
                return true;
            }
        }
        return false;
    }
}
