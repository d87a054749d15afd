/*
 * Top-level request that assembles a whole discount. It holds the active flag, the template, the
 * criteria and the trigger, plus a validity window, a name and usage limits. The Builder collects
 * the values and the private constructor copies them. Nothing checks for missing parts or for
 * consistency between fields.
 */
package com.lorroza.android.commerce.external.api.discount.request;

public class DiscountSaveRequest {

  public final boolean active;
  public final DiscountTemplateRequest template;
  public final DiscountCriteriaRequest criteria;
  public final DiscountTriggerRequest trigger;
  /**
   * Dates are kept as plain strings; their format is not checked or produced here.
   */
  public final String validFrom;
  public final String validTo;
  public final String name;
  /**
   * limitedUses and maxUses are independent primitives. If the Builder never sets them they are
   * false and 0, and nothing ties maxUses to limitedUses or requires it to be positive.
   */
  public final boolean limitedUses;
  public final int maxUses;
  public final boolean oncePerCustomer;

  private DiscountSaveRequest(Builder builder) {
    active = builder.active;
    template = builder.template;
    criteria = builder.criteria;
    trigger = builder.trigger;
    validFrom = builder.validFrom;
    validTo = builder.validTo;
    name = builder.name;
    limitedUses = builder.limitedUses;
    maxUses = builder.maxUses;
    oncePerCustomer = builder.oncePerCustomer;
  }

  public static final class Builder {
    /**
     * Primitive flags default to false, so a request built without calling active(true) is
     * inactive.
     */
    private boolean active;
    private DiscountTemplateRequest template;
    private DiscountCriteriaRequest criteria;
    private DiscountTriggerRequest trigger;
    private String validFrom;
    private String validTo;
    private String name;
    private boolean limitedUses;
    private int maxUses;
    private boolean oncePerCustomer;

    public Builder() {
    }

    public Builder active(boolean val) {
      active = val;
      return this;
    }

    public Builder template(DiscountTemplateRequest val) {
      template = val;
      return this;
    }

    public Builder criteria(DiscountCriteriaRequest val) {
      criteria = val;
      return this;
    }

    public Builder trigger(DiscountTriggerRequest val) {
      trigger = val;
      return this;
    }

    public Builder validFrom(String val) {
      validFrom = val;
      return this;
    }

    public Builder validTo(String val) {
      validTo = val;
      return this;
    }

    public Builder name(String val) {
      name = val;
      return this;
    }

    public Builder limitedUses(boolean val) {
      limitedUses = val;
      return this;
    }

    public Builder maxUses(int val) {
      maxUses = val;
      return this;
    }

    public Builder oncePerCustomer(boolean val) {
      oncePerCustomer = val;
      return this;
    }

    /**
     * No validation: a null template, criteria or trigger passes straight into the built request.
     */
    public DiscountSaveRequest build() {
      return new DiscountSaveRequest(this);
    }
  }
}
