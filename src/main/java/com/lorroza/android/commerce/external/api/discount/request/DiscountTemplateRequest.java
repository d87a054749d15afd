/*
 * Describes what a discount grants. It carries an Amount, a percentage and a shipping option side
 * by side, with a free-form type string and a flag that limits the discount to that shipping
 * option. Nothing here enforces which of them must be set for a given type. The two nested classes
 * are small immutable holders built by constructor rather than by Builder.
 */
package com.lorroza.android.commerce.external.api.discount.request;

import com.lorroza.android.commerce.external.api.shipping.ShippingOptionServiceType;
import com.lorroza.android.commerce.external.api.shipping.ShippingOptionType;

public class DiscountTemplateRequest {

  public final Amount amount;
  public final String type;
  /**
   * Boxed, so it stays null when the Builder never sets it.
   */
  public final Integer percentage;
  public final DiscountShippingRequest shippingOption;
  /**
   * Primitive, so it defaults to false when the Builder never sets it.
   */
  public final boolean limitToShippingOption;

  private DiscountTemplateRequest(Builder builder) {
    amount = builder.amount;
    type = builder.type;
    percentage = builder.percentage;
    shippingOption = builder.shippingOption;
    limitToShippingOption = builder.limitToShippingOption;
  }

  public static final class Builder {
    private Amount amount;
    private String type;
    private Integer percentage;
    private DiscountShippingRequest shippingOption;
    private boolean limitToShippingOption;

    public Builder() {
    }

    public Builder amount(Amount val) {
      amount = val;
      return this;
    }

    public Builder type(String val) {
      type = val;
      return this;
    }

    public Builder percentage(Integer val) {
      percentage = val;
      return this;
    }

    public Builder shippingOption(DiscountShippingRequest val) {
      shippingOption = val;
      return this;
    }

    public Builder limitToShippingOption(boolean val) {
      limitToShippingOption = val;
      return this;
    }

    public DiscountTemplateRequest build() {
      return new DiscountTemplateRequest(this);
    }
  }

  /**
   * Names a shipping option by its id together with its ShippingOptionType and
   * ShippingOptionServiceType enums.
   */
  public static class DiscountShippingRequest {

    public final String shippingOptionId;
    public final ShippingOptionType type;
    public final ShippingOptionServiceType serviceType;

    public DiscountShippingRequest(String shippingOptionId, ShippingOptionType type,
        ShippingOptionServiceType serviceType) {
      this.shippingOptionId = shippingOptionId;
      this.type = type;
      this.serviceType = serviceType;
    }
  }

  /**
   * Immutable pair of a currency code and a long value, also used as DiscountCriteriaRequest's
   * minimum cart total. The value carries no unit or scale of its own, so callers must agree on
   * one.
   */
  public static class Amount {

    public final String currencyCode;
    public final long value;

    public Amount(String currencyCode, long value) {
      this.currencyCode = currencyCode;
      this.value = value;
    }
  }
}
