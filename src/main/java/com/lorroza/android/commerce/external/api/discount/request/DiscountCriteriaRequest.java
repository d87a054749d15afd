/*
 * Immutable request body for the conditions a discount checks: categories, a type string, a
 * quantity, a product id and a minimum cart total. Values are gathered on the Builder and copied
 * field by field by the private constructor, so any Builder field left unset stays null in the
 * result.
 */
package com.lorroza.android.commerce.external.api.discount.request;

import java.util.List;

public class DiscountCriteriaRequest {

  /**
   * The list is stored by reference, so later changes to the list given to the Builder show
   * through here.
   */
  public final List<String> categories;
  public final String type;
  /**
   * Boxed so that "no quantity" can stay null instead of defaulting to 0.
   */
  public final Integer quantity;
  public final String productId;
  /**
   * Reuses the template's Amount, a currency code with a long value.
   */
  public final DiscountTemplateRequest.Amount minimumCartTotal;

  private DiscountCriteriaRequest(Builder builder) {
    categories = builder.categories;
    type = builder.type;
    quantity = builder.quantity;
    productId = builder.productId;
    minimumCartTotal = builder.minimumCartTotal;
  }

  public static final class Builder {
    private List<String> categories;
    private String type;
    private Integer quantity;
    private String productId;
    private DiscountTemplateRequest.Amount minimumCartTotal;

    public Builder() {
    }

    public Builder categories(List<String> val) {
      categories = val;
      return this;
    }

    public Builder type(String val) {
      type = val;
      return this;
    }

    public Builder quantity(Integer val) {
      quantity = val;
      return this;
    }

    public Builder productId(String val) {
      productId = val;
      return this;
    }

    public Builder minimumCartTotal(DiscountTemplateRequest.Amount val) {
      minimumCartTotal = val;
      return this;
    }

    /**
     * Each call makes a new object from the Builder's current values, so one Builder can yield
     * several requests.
     */
    public DiscountCriteriaRequest build() {
      return new DiscountCriteriaRequest(this);
    }
  }
}
