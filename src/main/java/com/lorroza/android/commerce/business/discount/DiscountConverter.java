/*
 * Turns discounts received from the commerce API into the app's Discount model, along with the
 * criteria, template and trigger entities stored beside it. fromCommerceDiscount copies the scalar
 * fields, maps the three type enums through their string values, and then builds each child entity
 * with the discount's id so they can be linked back to it. Each child builder switches on its type
 * and casts to the matching API subclass to read the fields specific to that type. The template
 * path also picks the selected shipping option for free-shipping discounts. Two lookup helpers at
 * the end map strings back to shipping enums by scanning their values.
 */
package com.lorroza.android.commerce.business.discount;

import com.lorroza.android.commerce.db.entities.DiscountCriteriaEntity;
import com.lorroza.android.commerce.db.entities.DiscountTemplateEntity;
import com.lorroza.android.commerce.db.entities.DiscountTriggerEntity;
import com.lorroza.android.commerce.external.api.model.discount.CommerceCartTotalDiscountCriteria;
import com.lorroza.android.commerce.external.api.model.discount.CommerceCategoryDiscountCriteria;
import com.lorroza.android.commerce.external.api.model.discount.CommerceCouponDiscountTrigger;
import com.lorroza.android.commerce.external.api.model.discount.CommerceDiscount;
import com.lorroza.android.commerce.external.api.model.discount.CommerceDiscountCriteria;
import com.lorroza.android.commerce.external.api.model.discount.CommerceDiscountTemplate;
import com.lorroza.android.commerce.external.api.model.discount.CommerceDiscountTemplateType;
import com.lorroza.android.commerce.external.api.model.discount.CommerceDiscountTrigger;
import com.lorroza.android.commerce.external.api.model.discount.CommerceDiscountTriggerType;
import com.lorroza.android.commerce.external.api.model.discount.CommerceFixedAmountDiscountTemplate;
import com.lorroza.android.commerce.external.api.model.discount.CommerceFreeShippingDiscountTemplate;
import com.lorroza.android.commerce.external.api.model.discount.CommercePercentageDiscountTemplate;
import com.lorroza.android.commerce.external.api.model.discount.CommerceProductDiscountCriteria;
import com.lorroza.android.commerce.external.api.model.shipping.CommerceShippingOption;
import com.lorroza.android.commerce.external.api.shipping.ShippingOptionServiceType;
import com.lorroza.android.commerce.external.api.shipping.ShippingOptionType;
import com.lorroza.android.commerce.model.discount.Discount;
import com.lorroza.android.commerce.model.discount.DiscountCriteriaType;
import com.lorroza.android.commerce.model.discount.DiscountPromotionType;
import com.lorroza.android.commerce.model.discount.DiscountTriggerType;
import com.lorroza.android.commerce.util.StringUtils;
import com.lorroza.android.money.MoneyExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * This class is in charge to convert a list of {@link CommerceDiscount} into a list of {@link Discount}
 * for be used inside the framework.
 */
public final class DiscountConverter {

    private DiscountConverter() {
        // only static.
    }

    /**
     * Converts one element at a time and keeps the input order; the list is presized to the input
     * size, and an empty input gives an empty list.
     */
    public static List<Discount> fromCommerceDiscounts(List<CommerceDiscount> commerceDiscounts) {
        final List<Discount> discounts = new ArrayList<>(commerceDiscounts.size());
        for (CommerceDiscount commerceDiscount : commerceDiscounts) {
            discounts.add(fromCommerceDiscount(commerceDiscount));
        }
        return discounts;
    }

    /**
     * The id is set before the three child entities are built, because each of them reads it back
     * through discount.getId() as its discountId. Template, trigger and criteria must be present,
     * since their types are read directly.
     */
    public static Discount fromCommerceDiscount(CommerceDiscount commerceDiscount) {

        final Discount discount = new Discount();
        discount.setId(commerceDiscount.id);
        // A missing website id is stored as an empty string rather than null.
        discount.setWebsiteId(commerceDiscount.websiteId != null ? commerceDiscount.websiteId : "");
        discount.setActive(commerceDiscount.active);
        discount.setValid(commerceDiscount.isValid);
        // The description may contain a placeholder that is filled from the template, so it
        // depends on the template type as well as the raw text.
        discount.setDescription(fromCommerceDescription(commerceDiscount.description, commerceDiscount.template));
        discount.setName(commerceDiscount.name);
        discount.setNumberOfUses(commerceDiscount.numberOfUses);
        discount.setValidFrom(new DateTime(commerceDiscount.validFrom));
        // An end date that StringUtils.isEmpty treats as empty is kept as null and never parsed.
        discount.setValidTo(!StringUtils.isEmpty(commerceDiscount.validTo) ? new DateTime(commerceDiscount.validTo) : null);
        discount.setLimitedUse(commerceDiscount.limitedUses);
        discount.setNumberOfMaxUses(commerceDiscount.maxUses);
        discount.setOneUsePerCustomer(commerceDiscount.oncePerCustomer);
        // These types cross from API enums to model enums by their string value; a value the model
        // enum's fromValue does not know is handled there, not here.
        discount.setPromotionType(DiscountPromotionType.fromValue(commerceDiscount.template.getType().value()));
        discount.setTriggerType(DiscountTriggerType.fromValue(commerceDiscount.trigger.getType().value()));
        discount.setCriteriaType(DiscountCriteriaType.fromValue(commerceDiscount.criteria.getType().value()));
        discount.setDiscountCriteria(fromCommerceDiscountCriteria(commerceDiscount.criteria, discount.getId()));
        discount.setDiscountTemplate(fromCommerceDiscountTemplate(commerceDiscount.template, discount.getId()));
        discount.setDiscountTrigger(fromCommerceDiscountTrigger(commerceDiscount.trigger, discount.getId()));

        return discount;
    }

    /**
     * Every criteria entity records the discount id and the type string. Only CART_TOTAL, CATEGORY
     * and PRODUCT add extra fields; any other type builds with just those two. The cast in each
     * case assumes the object's class matches its reported type, otherwise it throws
     * ClassCastException.
     */
    public static DiscountCriteriaEntity fromCommerceDiscountCriteria(CommerceDiscountCriteria commerceDiscountCriteria, String discountId) {

        final DiscountCriteriaEntity.Builder builder = new DiscountCriteriaEntity.Builder();
        builder.discountId(discountId).type(commerceDiscountCriteria.getType().value());

        switch (commerceDiscountCriteria.getType()) {
            case CART_TOTAL:
                final CommerceCartTotalDiscountCriteria commerceCartTotalDiscountCriteria = (CommerceCartTotalDiscountCriteria) commerceDiscountCriteria;
                // The minimum cart total is split into a separate amount and currency code, which
                // the entity stores as its own columns.
                builder.minimumCartTotalAmount(commerceCartTotalDiscountCriteria.minimumCartTotal.getAmount())
                        .minimumCartTotalCurrencyCode(commerceCartTotalDiscountCriteria.minimumCartTotal.getCurrencyCode());
                break;
            case CATEGORY:
                final CommerceCategoryDiscountCriteria commerceCategoryDiscountCriteria = (CommerceCategoryDiscountCriteria) commerceDiscountCriteria;
                // Category lists are flattened into one string joined by semicolons, so ["a", "b"]
                // is stored as "a;b"; missing categories use the same format.
                builder.categories(StringUtils.join(commerceCategoryDiscountCriteria.categories, ";"))
                        .missingCategories(StringUtils.join(commerceCategoryDiscountCriteria.missingCategories, ";"));
                break;
            case PRODUCT:
                final CommerceProductDiscountCriteria commerceProductDiscountCriteria = (CommerceProductDiscountCriteria) commerceDiscountCriteria;
                builder.productId(commerceProductDiscountCriteria.productId)
                        .productName(commerceProductDiscountCriteria.productName)
                        .quantity(commerceProductDiscountCriteria.quantity)
                        .isMissingProduct(commerceProductDiscountCriteria.isMissingProduct);
                break;
        }
        return builder.build();
    }

    /**
     * Only a CODE trigger carries the coupon code, through the three-argument constructor; every
     * other trigger type keeps only the discount id and the type string.
     */
    public static DiscountTriggerEntity fromCommerceDiscountTrigger(CommerceDiscountTrigger commerceDiscountTrigger, String discountId) {
        final String type = commerceDiscountTrigger.getType().value();
        DiscountTriggerEntity discountTriggerEntity;
        if (commerceDiscountTrigger.getType() == CommerceDiscountTriggerType.CODE) {
            final CommerceCouponDiscountTrigger commerceCouponDiscountTrigger = (CommerceCouponDiscountTrigger) commerceDiscountTrigger;
            discountTriggerEntity = new DiscountTriggerEntity(discountId, commerceCouponDiscountTrigger.code, type);
        } else {
            discountTriggerEntity = new DiscountTriggerEntity(discountId, type);
        }

        return discountTriggerEntity;

    }

    /**
     * Every template records its type and discount id. FIXED_AMOUNT adds the amount and currency
     * code, PERCENTAGE adds the percentage, and FREE_SHIPPING records details of the selected
     * shipping option. Any other type builds with only the common fields.
     */
    public static DiscountTemplateEntity fromCommerceDiscountTemplate(CommerceDiscountTemplate commerceDiscountTemplate, String discountId) {

        final DiscountTemplateEntity.Builder builder = new DiscountTemplateEntity.Builder();
        builder.type(commerceDiscountTemplate.getType().value());
        builder.discountId(discountId);

        switch (commerceDiscountTemplate.getType()) {
            case FIXED_AMOUNT:
                final CommerceFixedAmountDiscountTemplate commerceFixedAmountDiscountTemplate = (CommerceFixedAmountDiscountTemplate) commerceDiscountTemplate;
                builder.amount(commerceFixedAmountDiscountTemplate.amount.getAmount());
                builder.currencyCode(commerceFixedAmountDiscountTemplate.amount.getCurrencyCode());
                break;
            case PERCENTAGE:
                final CommercePercentageDiscountTemplate commercePercentageDiscountTemplate = (CommercePercentageDiscountTemplate) commerceDiscountTemplate;
                builder.percentage(commercePercentageDiscountTemplate.percentage);
                break;
            case FREE_SHIPPING:
                final CommerceFreeShippingDiscountTemplate commerceShippingOptionsDiscountTemplate = (CommerceFreeShippingDiscountTemplate) commerceDiscountTemplate;
                // Only the first option flagged as selected is used; any later selected options
                // are ignored.
                final CommerceShippingOption commerceShippingOption = extractSelectedShippingOption(commerceShippingOptionsDiscountTemplate.allShippingOptions);

                // If no option is selected, the template is marked as missing its shipping option,
                // and no id, name or type is set.
                if (commerceShippingOption == null) {
                    builder.shippingOptionMissing(true);
                } else {
                    // ALL_OPTIONS stores only the missing flag and the type, with no option id or
                    // name. Each of the remaining branches stores the id, name, type and missing
                    // flag. A type not listed here leaves every shipping field unset apart from
                    // what was already applied.
                    if (commerceShippingOption.type == ShippingOptionType.ALL_OPTIONS) {
                        builder.shippingOptionMissing(commerceShippingOption.isMissing);
                        builder.shippingOptionType(ShippingOptionType.ALL_OPTIONS.getType());
                    } else if (commerceShippingOption.type == ShippingOptionType.SERVICE) {
                        builder.shippingOptionId(commerceShippingOption.shippingOptionId);
                        builder.shippingOptionName(commerceShippingOption.shippingOptionName);
                        builder.shippingOptionType(ShippingOptionType.SERVICE.getType());
                        // SERVICE additionally records the selected service's name, or null when
                        // the service type was absent or unknown.
                        builder.shippingSelectedService(commerceShippingOption.selectedService == null
                                ? null : commerceShippingOption.selectedService.getName());
                        builder.shippingOptionMissing(commerceShippingOption.isMissing);
                    } else if (commerceShippingOption.type == ShippingOptionType.ALL_SERVICES) {
                        builder.shippingOptionId(commerceShippingOption.shippingOptionId);
                        builder.shippingOptionName(commerceShippingOption.shippingOptionName);
                        builder.shippingOptionType(ShippingOptionType.ALL_SERVICES.getType());
                        builder.shippingOptionMissing(commerceShippingOption.isMissing);
                    } else if(commerceShippingOption.type == ShippingOptionType.NON_CARRIER){
                        builder.shippingOptionId(commerceShippingOption.shippingOptionId);
                        builder.shippingOptionName(commerceShippingOption.shippingOptionName);
                        builder.shippingOptionType(ShippingOptionType.NON_CARRIER.getType());
                        builder.shippingOptionMissing(commerceShippingOption.isMissing);
                    } else if(commerceShippingOption.type == ShippingOptionType.ALL_SHIPPING_OPTIONS){
                        builder.shippingOptionId(commerceShippingOption.shippingOptionId);
                        builder.shippingOptionName(commerceShippingOption.shippingOptionName);
                        builder.shippingOptionType(ShippingOptionType.ALL_SHIPPING_OPTIONS.getType());
                        builder.shippingOptionMissing(commerceShippingOption.isMissing);
                    } else if(commerceShippingOption.type == ShippingOptionType.ALL_LOCAL_DELIVERY_OPTIONS){
                        builder.shippingOptionId(commerceShippingOption.shippingOptionId);
                        builder.shippingOptionName(commerceShippingOption.shippingOptionName);
                        builder.shippingOptionType(ShippingOptionType.ALL_LOCAL_DELIVERY_OPTIONS.getType());
                        builder.shippingOptionMissing(commerceShippingOption.isMissing);
                    } else if(commerceShippingOption.type == ShippingOptionType.LOCAL_DELIVERY){
                        builder.shippingOptionId(commerceShippingOption.shippingOptionId);
                        builder.shippingOptionName(commerceShippingOption.shippingOptionName);
                        builder.shippingOptionType(ShippingOptionType.LOCAL_DELIVERY.getType());
                        builder.shippingOptionMissing(commerceShippingOption.isMissing);
                    }

                }
                break;
        }

        return builder.build();
    }

    /**
     * Scans in list order and returns the first option whose isSelected is true, or null when none
     * is selected or the list is empty.
     */
    private static CommerceShippingOption extractSelectedShippingOption(List<CommerceShippingOption> allShippingOptions) {
        for (CommerceShippingOption commerceShippingOption : allShippingOptions) {
            if (commerceShippingOption.isSelected) {
                return commerceShippingOption;
            }
        }
        return null;
    }

    /**
     * For FIXED_AMOUNT templates, every "{fixed-amount}" in the text becomes the formatted amount,
     * so "Save {fixed-amount}" with an amount of 5 USD reads as that money formatted by
     * MoneyExtensionsKt. Other template types return the text unchanged. A null description with a
     * fixed-amount template throws.
     */
    private static String fromCommerceDescription(String description, CommerceDiscountTemplate template) {
        if (template.getType() == CommerceDiscountTemplateType.FIXED_AMOUNT) {
            CommerceFixedAmountDiscountTemplate commerceFixedAmountDiscountTemplate = (CommerceFixedAmountDiscountTemplate) template;
            return description.replace("{fixed-amount}", MoneyExtensionsKt.format(commerceFixedAmountDiscountTemplate.amount));
        }
        return description;
    }

    /**
     * Linear scan over ShippingOptionServiceType, with an exact, case-sensitive match against
     * getName(). Returns null when nothing matches, so callers must check for it.
     */
    public static ShippingOptionServiceType fromServiceNameToShippingOptionServiceType(String serviceName) {

        for (ShippingOptionServiceType item : ShippingOptionServiceType.values()) {
            if (item.getName().equals(serviceName)) {
                return item;
            }
        }

        return null;

    }

    /**
     * Returns the ShippingOptionType whose getType() equals the argument exactly, or null when
     * none does.
     */
    public static ShippingOptionType fromServiceTypeToShippingOptionServiceType(String serviceType) {

        for (ShippingOptionType item : ShippingOptionType.values()) {
            if (item.getType().equals(serviceType)) {
                return item;
            }
        }

        return null;

    }

}
