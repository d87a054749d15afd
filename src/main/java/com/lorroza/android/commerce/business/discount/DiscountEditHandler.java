/*
 * Holds the editable state of one discount while a user creates or edits it, and tracks whether
 * anything has changed. forNewDiscount fills in defaults: code trigger, percent off, any-order
 * criteria, all shipping options, one max use, zero money in the given currency, and a validity
 * window starting now. forDiscount starts from those defaults and overwrites them with an existing
 * Discount's fields. Each setter compares the incoming value with the stored one and calls mutate
 * before assigning when they differ. Once set, the mutated flag stays true, because no method here
 * clears it.
 */
package com.lorroza.android.commerce.business.discount;

import android.text.TextUtils;

import com.lorroza.android.commerce.R;
import com.lorroza.android.commerce.common.resources.StringResolver;
import com.lorroza.android.commerce.external.api.shipping.ShippingOptionType;
import com.lorroza.android.commerce.model.discount.Discount;
import com.lorroza.android.commerce.model.discount.DiscountCriteriaType;
import com.lorroza.android.commerce.model.discount.DiscountPromotionType;
import com.lorroza.android.commerce.model.discount.DiscountTriggerType;
import com.lorroza.android.commerce.ui.util.FormatUtils;
import com.lorroza.android.commerce.util.StringUtils;
import com.lorroza.android.money.MoneyExtensionsKt;
import com.lorroza.android.squarespaceapi.inventory.model.Money;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

/**
 * A util class for managing the data needed to edit/create a discount
 */
public class DiscountEditHandler {

  /**
   * Sentinel id for "every shipping option". forDiscount also maps an id-less ALL_OPTIONS template
   * to it.
   */
  public static final String ALL_SHIPPING_OPTIONS_ID = "-1";

  public static final int DEFAULT_MAX_USES = 1;

  public static final String DEFAULT_SHIPPING_OPTIONS_ID = ALL_SHIPPING_OPTIONS_ID;
  public static final DiscountTriggerType DEFAULT_TRIGGER_TYPE = DiscountTriggerType.CODE;
  public static final DiscountPromotionType DEFAULT_PROMOTION_TYPE = DiscountPromotionType.PERCENT_OFF;
  public static final DiscountCriteriaType DEFAULT_CRITERIA_TYPE = DiscountCriteriaType.ANY_ORDER;

  /**
   * Latched to true by mutate on the first detected change.
   */
  private boolean isMutated = false;

  /**
   * Gets a true on its isMutated stream for every detected change, including changes made after
   * the flag is already true.
   */
  private DiscountMutationBridge bridge;

  private String discountId;
  private String discountName;

  private DiscountTriggerType discountTriggerType;
  private DiscountPromotionType discountPromotionType;
  private DiscountCriteriaType discountCriteriaType;

  /**
   * Starts at 0 for new discounts, while forDiscount copies the template's percentage over it.
   */
  private Integer percentOff = 0;
  private Money amountOff;
  private Money minimumCartTotal;
  private String couponCode;

  private List<String> categories = new ArrayList<>();
  private String productId;
  private String productName;

  /**
   * Defaults to DEFAULT_MAX_USES. forDiscount also falls back to it when the stored count is 0.
   */
  private Integer maxUses;
  private boolean limitedUse = false;
  private boolean oncePerCustomer = false;

  private DateTime validFromDateTime;
  private DateTime validToDateTime;
  /**
   * Even when this is true, forDiscount keeps validToDateTime filled with the end date derived
   * from the start date.
   */
  private boolean neverExpires;

  /**
   * These four shipping fields are only written together, by setShippingOption or forDiscount.
   */
  private String shippingOptionId;
  private String shippingOptionName;
  private String shippingType;
  private String selectedService;

  /**
   * One zero-valued Money, built for currencyCode and converted to the legacy Money type, seeds
   * both amountOff and minimumCartTotal.
   */
  private DiscountEditHandler(String currencyCode, DiscountMutationBridge bridge, StringResolver stringResolver) {
    this.bridge = bridge;

    Money defaultMoney = MoneyExtensionsKt.toLegacyMoney(
        com.lorroza.android.money.Money.Companion.zero(currencyCode));

    discountTriggerType = DEFAULT_TRIGGER_TYPE;
    discountPromotionType = DEFAULT_PROMOTION_TYPE;
    amountOff = defaultMoney;
    discountCriteriaType = DEFAULT_CRITERIA_TYPE;
    minimumCartTotal = defaultMoney;

    shippingOptionId = DEFAULT_SHIPPING_OPTIONS_ID;
    // The display name for the all-options sentinel is resolved from a string resource rather than
    // stored with the id.
    shippingOptionName = stringResolver.getString(R.string.discount_details_shipping_options_all);

    maxUses = DEFAULT_MAX_USES;

    neverExpires = false;
    // The default window starts at construction time and ends at whatever FormatUtils derives from
    // that start.
    validFromDateTime = DateTime.now();
    validToDateTime = FormatUtils.discountExpirationDateForStartDate(validFromDateTime);
  }

  /**
   * Fields are assigned directly rather than through the setters, so the returned handler is not
   * marked mutated and the bridge is not notified. Values the discount lacks keep or fall back to
   * the defaults, such as money without a currency, zero max uses, or a missing shipping id or
   * name.
   */
  public static DiscountEditHandler forDiscount(Discount discount, String currencyCode,
      DiscountMutationBridge bridge, StringResolver stringResolver) {

    DiscountEditHandler handler = DiscountEditHandler.forNewDiscount(currencyCode, bridge, stringResolver);

    // Map the discount object to the handler
    handler.discountId = discount.getId();
    handler.discountName = discount.getName();

    // Fill in the details part of the handler
    handler.discountTriggerType = discount.getTriggerType();
    handler.discountPromotionType = discount.getPromotionType();
    handler.discountCriteriaType = discount.getCriteriaType();

    handler.percentOff = discount.getDiscountTemplate().getPercentage();

    // Only take over money values that come with a currency code; otherwise keep the zero defaults
    if (!StringUtils.isEmpty(discount.getDiscountTemplate().getCurrencyCode())) {
      handler.amountOff = discount.getDiscountTemplate().getAmountOff();
    }

    if (!StringUtils.isEmpty(discount.getDiscountCriteria().getMinimumCartTotalCurrencyCode())) {
      handler.minimumCartTotal = discount.getDiscountCriteria().getMinimumCartTotal();
    }

    handler.couponCode = discount.getDiscountTrigger().getCode();

    // Store off the coupon validity details
    DateTime validFrom = discount.getValidFrom();
    DateTime validTo = discount.getValidTo();
    boolean neverExpires = validTo == null;

    handler.validFromDateTime = validFrom;
    // A null end date means the discount never expires, but the handler still holds an end date,
    // derived from the start date as for a new discount.
    handler.validToDateTime = neverExpires ?
        FormatUtils.discountExpirationDateForStartDate(validFrom) :
        validTo;
    handler.neverExpires = neverExpires;

    // Product options if it's a product coupon
    handler.productName = discount.getDiscountCriteria().getProductName();
    handler.productId = discount.getDiscountCriteria().getProductId();

    // Usage options
    handler.limitedUse = discount.isLimitedUse();
    // A stored count of 0 is treated as unset: 0 becomes 1, while 5 stays 5.
    handler.maxUses = discount.getNumberOfMaxUses() != 0 ? discount.getNumberOfMaxUses() : DEFAULT_MAX_USES;
    handler.oncePerCustomer = discount.isOneUsePerCustomer();

    // Categories, then shipping options if it's a shipping coupon
    if(discount.getDiscountCriteria().getCategories() != null) {
      // The criteria keeps categories as one semicolon-separated string, so "a;b" becomes [a, b]
      // and "" becomes a one-element list holding "". Arrays.asList gives a fixed-size list, so
      // entries cannot be added or removed in place.
      handler.categories = Arrays.asList(discount.getDiscountCriteria().getCategories().split(";"));
    }
    String shippingType = discount.getDiscountTemplate().getShippingOptionType();
    String shippingOptionId = discount.getDiscountTemplate().getShippingOptionId();
    // A null id ends at the all-options sentinel either way: mapped here when the type is
    // ALL_OPTIONS, otherwise kept from the constructor default.
    if (isAllAvailableShippingOption(shippingOptionId, shippingType)) {
      shippingOptionId = DEFAULT_SHIPPING_OPTIONS_ID;
    }
    if (shippingOptionId != null) {
      handler.shippingOptionId = shippingOptionId;
    }
    String shippingOptionName = discount.getDiscountTemplate().getShippingOptionName();
    // A null name falls back to the all-options label even when the id names a specific option.
    if (shippingOptionName != null) {
      handler.shippingOptionName = shippingOptionName;
    } else {
      handler.shippingOptionName = stringResolver.getString(R.string.discount_details_shipping_options_all);
    }
    // Type and selected service are copied as-is, nulls included.
    handler.shippingType = shippingType;
    String selectedService = discount.getDiscountTemplate().getShippingSelectedService();
    handler.selectedService = selectedService;

    return handler;
  }

  public static DiscountEditHandler forNewDiscount(String currencyCode, DiscountMutationBridge bridge,
      StringResolver stringResolver) {
    return new DiscountEditHandler(currencyCode, bridge, stringResolver);
  }

  /**
   * This will be null if it's a new discount
   */
  public String getDiscountId() {
    return discountId;
  }

  /**
   * Null and empty count as the same value here and in the other String setters that use
   * bothArgsEmpty. Replacing null with "" neither marks nor notifies, although the new value is
   * still stored.
   */
  public void setDiscountId(String discountId) {
    if (!Objects.equals(discountId, this.discountId) && !bothArgsEmpty(discountId, this.discountId)) {
      mutate();
    }

    this.discountId = discountId;
  }

  public String getDiscountName() {
    return discountName;
  }

  public void setDiscountName(String discountName) {
    if (!Objects.equals(discountName, this.discountName) && !bothArgsEmpty(discountName, this.discountName)) {
      mutate();
    }

    this.discountName = discountName;
  }

  public Money getAmountOff() {
    return amountOff;
  }

  public void setAmountOff(Money amountOff) {
    // Change detection relies on Money's equals, with no empty-equivalence rule.
    if (!Objects.equals(amountOff, this.amountOff)) {
      mutate();
    }

    this.amountOff = amountOff;
  }

  public String getCouponCode() {
    return couponCode;
  }

  public void setCouponCode(String couponCode) {
    if (!Objects.equals(couponCode, this.couponCode) && !bothArgsEmpty(couponCode, this.couponCode)) {
      mutate();
    }

    this.couponCode = couponCode;
  }

  public DiscountCriteriaType getDiscountCriteriaType() {
    return discountCriteriaType;
  }

  public void setDiscountCriteriaType(DiscountCriteriaType criteriaType) {
    if (!Objects.equals(criteriaType, this.discountCriteriaType)) {
      mutate();
    }

    discountCriteriaType = criteriaType;
  }

  public DiscountPromotionType getDiscountPromotionType() {
    return discountPromotionType;
  }

  public void setDiscountPromotionType(DiscountPromotionType promotionType) {
    if (!Objects.equals(promotionType, this.discountPromotionType)) {
      mutate();
    }

    discountPromotionType = promotionType;
  }

  public DiscountTriggerType getDiscountTriggerType() {
    return discountTriggerType;
  }

  public void setDiscountTriggerType(DiscountTriggerType discountTriggerType) {
    if (!Objects.equals(discountTriggerType, this.discountTriggerType)) {
      mutate();
    }

    this.discountTriggerType = discountTriggerType;
  }

  public Integer getPercentOff() {
    return percentOff;
  }

  public void setPercentOff(Integer percentOff) {
    if (!Objects.equals(percentOff, this.percentOff)) {
      mutate();
    }

    this.percentOff = percentOff;
  }

  public DateTime getValidFromDateTime() {
    return validFromDateTime;
  }

  public void setValidFromDateTime(DateTime dateTime) {
    if (!Objects.equals(dateTime, this.validFromDateTime)) {
      mutate();
    }

    validFromDateTime = dateTime;
  }

  public DateTime getValidToDateTime() {
    return validToDateTime;
  }

  public void setValidToDateTime(DateTime dateTime) {
    if (!Objects.equals(dateTime, this.validToDateTime)) {
      mutate();
    }

    validToDateTime = dateTime;
  }

  public String getProductId() {
    return productId;
  }

  public void setProductId(String productId) {
    if (!Objects.equals(productId, this.productId) && !bothArgsEmpty(productId, this.productId)) {
      mutate();
    }

    this.productId = productId;
  }

  public String getProductName() {
    return productName;
  }

  public void setProductName(String productName) {
    if (!Objects.equals(productName, this.productName) && !bothArgsEmpty(productName, this.productName)) {
      mutate();
    }

    this.productName = productName;
  }

  public List<String> getCategories() {
    return categories;
  }

  public void setCategories(List<String> categories) {
    // List equality applies, so a different list with the same elements in the same order is not a
    // change. The passed list is stored by reference.
    if (!Objects.equals(categories, this.categories)) {
      mutate();
    }

    this.categories = categories;
  }

  public String getShippingOptionId() {
    return shippingOptionId;
  }

  public void setShippingOption(String shippingOptionId, String shippingOptionName, String shippingOptionType, String selectedService) {
    // Only a new id or selected service counts as a change. Name and type are overwritten
    // silently, so the same id with a new name does not notify.
    if (!Objects.equals(shippingOptionId, this.shippingOptionId) || !Objects.equals(selectedService, this.selectedService)) {
      mutate();
    }

    this.shippingOptionId = shippingOptionId;
    this.shippingOptionName = shippingOptionName;
    this.shippingType = shippingOptionType;
    this.selectedService = selectedService;
  }

  public String getShippingOptionName() {
    return shippingOptionName;
  }

  public String getShippingType() {
    return shippingType;
  }

  public String getSelectedService() {
    return selectedService;
  }

  public Money getMinimumCartTotal() {
    return minimumCartTotal;
  }

  public void setMinimumCartTotal(Money minimumCartTotal) {
    if (!Objects.equals(minimumCartTotal, this.minimumCartTotal)) {
      mutate();
    }

    this.minimumCartTotal = minimumCartTotal;
  }

  public void setNeverExpires(boolean neverExpires) {
    // Toggling leaves validToDateTime untouched, so the previous end date remains stored.
    if (neverExpires != this.neverExpires) {
      mutate();
    }

    this.neverExpires = neverExpires;
  }

  public boolean isNeverExpires() {
    return neverExpires;
  }

  public boolean isMutated() {
    return isMutated;
  }

  /**
   * Emits on every call, even when isMutated is already true, so subscribers can receive repeated
   * true values.
   */
  private void mutate() {
    isMutated = true;
    bridge.isMutated().onNext(true);
  }

  private boolean bothArgsEmpty(String argOne, String argTwo) {
    // TextUtils.isEmpty is true for both null and "", so the pair (null, "") counts as empty.
    return TextUtils.isEmpty(argOne) && TextUtils.isEmpty(argTwo);
  }

  private static boolean isAllAvailableShippingOption(String shippingOptionId, String shippingOptionType) {
    // True only for a null id paired with the ALL_OPTIONS type string; a null type gives false.
    return shippingOptionId == null && shippingOptionType != null
        && shippingOptionType.equals(ShippingOptionType.ALL_OPTIONS.getType());
  }

  public boolean isLimitedUse() {
    return limitedUse;
  }

  public void setLimitedUse(boolean limitedUse) {
    if (!Objects.equals(limitedUse, this.limitedUse)) {
      mutate();
    }

    this.limitedUse = limitedUse;
  }

  public boolean isOncePerCustomer() {
    return oncePerCustomer;
  }

  public void setOncePerCustomer(boolean oncePerCustomer) {
    if (!Objects.equals(oncePerCustomer, this.oncePerCustomer)) {
      mutate();
    }

    this.oncePerCustomer = oncePerCustomer;
  }

  public Integer getMaxUses() {
    return maxUses;
  }

  public void setMaxUses(Integer maxUses) {
    // Integers are compared by value, so a distinct Integer holding the same number is not a
    // change.
    if (!Objects.equals(maxUses, this.maxUses)) {
      mutate();
    }

    this.maxUses = maxUses;
  }
}
