/*
 * Request part that says how a discount is triggered: a type string and a code, both null unless
 * set on the Builder.
 */
package com.lorroza.android.commerce.external.api.discount.request;

public class DiscountTriggerRequest {

  public final String code;
  public final String type;

  private DiscountTriggerRequest(Builder builder) {
    code = builder.code;
    type = builder.type;
  }

  public static final class Builder {
    private String code;
    private String type;

    public Builder() {
    }

    public Builder code(String val) {
      code = val;
      return this;
    }

    public Builder type(String val) {
      type = val;
      return this;
    }

    public DiscountTriggerRequest build() {
      return new DiscountTriggerRequest(this);
    }
  }
}
