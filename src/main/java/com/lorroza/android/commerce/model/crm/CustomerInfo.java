/*
 * A persisted customer record mapped by ORMLite annotations, read and written through plain
 * accessors. Each money total is kept as two columns, a long amount plus a currency code.
 * setGrandTotalOrder and setGrandTotalOrderRefunded fill those columns from a Money object. The
 * pagination type is kept as its string value and converted back on every read. No accessor checks
 * or changes another field, so the object holds whatever was last set.
 */
package com.lorroza.android.commerce.model.crm;

import com.j256.ormlite.field.DatabaseField;
import com.lorroza.android.commerce.business.crm.CustomerPaginationType;
import com.lorroza.android.money.Money;

import org.joda.time.DateTime;

public class CustomerInfo {
    /**
     * Public string keys for a customer's id and name; no code in this class reads them.
     */
    public static final String BUNDLE_KEY_CUSTOMER_ID = "CUSTOMER_ID";
    public static final String BUNDLE_KEY_CUSTOMER_NAME = "CUSTOMER_NAME";

    @DatabaseField(canBeNull = false)
    private String email;
    @DatabaseField
    private String firstName;
    @DatabaseField
    private String lastName;
    @DatabaseField
    private DateTime createdOn;
    /**
     * Primary key of the table, so it must be set and non-null before saving; the unique flag
     * repeats what the id flag already implies.
     */
    @DatabaseField(canBeNull = false, id = true, unique = true)
    private String id;
    @DatabaseField
    private DateTime lastOrderSubmittedOn;
    @DatabaseField
    private int orderCount;
    @DatabaseField
    private long totalOrderAmount;
    @DatabaseField
    private String totalOrderCurrencyCode;
    @DatabaseField
    private long totalOrderRefundedAmount;
    @DatabaseField
    private String totalOrderRefundedCurrencyCode;
    /**
     * Declared not null, so setPaginationType must run before the row is first saved or the insert
     * fails.
     */
    @DatabaseField(canBeNull = false)
    private String paginationTypeString;
    @DatabaseField
    private boolean hasAccount;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public DateTime getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(DateTime createdOn) {
        this.createdOn = createdOn;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public DateTime getLastOrderSubmittedOn() {
        return lastOrderSubmittedOn;
    }

    public void setLastOrderSubmittedOn(DateTime lastOrderSubmittedOn) {
        this.lastOrderSubmittedOn = lastOrderSubmittedOn;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    /**
     * Joins the two parts with one space and no trimming; a null part shows as the text "null", so
     * first name "Ana" with no last name gives "Ana null".
     */
    public String getFullName() {
        return firstName + " " + lastName;
    }

    public long getTotalOrderAmount() {
        return totalOrderAmount;
    }

    public void setTotalOrderAmount(long totalOrderAmount) {
        this.totalOrderAmount = totalOrderAmount;
    }

    public String getTotalOrderCurrencyCode() {
        return totalOrderCurrencyCode;
    }

    public void setTotalOrderCurrencyCode(String totalOrderCurrencyCode) {
        this.totalOrderCurrencyCode = totalOrderCurrencyCode;
    }

    public long getTotalOrderRefundedAmount() {
        return totalOrderRefundedAmount;
    }

    public void setTotalOrderRefundedAmount(long totalOrderRefundedAmount) {
        this.totalOrderRefundedAmount = totalOrderRefundedAmount;
    }

    public String getTotalOrderRefundedCurrencyCode() {
        return totalOrderRefundedCurrencyCode;
    }

    public void setTotalOrderRefundedCurrencyCode(String totalOrderRefundedCurrencyCode) {
        this.totalOrderRefundedCurrencyCode = totalOrderRefundedCurrencyCode;
    }

    /**
     * Stores the refunded total as a whole number: BigDecimal.longValue drops any fraction, so a
     * value of 12.75 becomes 12. A null argument throws before either field changes.
     */
    public void setGrandTotalOrderRefunded(Money totalOrderRefunded) {
        setTotalOrderRefundedAmount(totalOrderRefunded.getValue().longValue());
        setTotalOrderRefundedCurrencyCode(totalOrderRefunded.getCurrency());
    }

    /**
     * Same split as setGrandTotalOrderRefunded, writing the order total pair instead, with the
     * same loss of any fractional part.
     */
    public void setGrandTotalOrder(Money totalOrder) {
        setTotalOrderAmount(totalOrder.getValue().longValue());
        setTotalOrderCurrencyCode(totalOrder.getCurrency());
    }

    /**
     * Converts the stored string back on each call; the result for an unknown string depends on
     * CustomerPaginationType.fromValue.
     */
    public CustomerPaginationType getPaginationType() {
        return CustomerPaginationType.fromValue(paginationTypeString);
    }

    /**
     * Keeps only the enum's value string; a null argument throws NullPointerException.
     */
    public void setPaginationType(CustomerPaginationType customerPaginationType) {
        paginationTypeString = customerPaginationType.value;
    }

    public boolean hasAccount() {
        return hasAccount;
    }

    public void setHasAccount(boolean hasAccount) {
        this.hasAccount = hasAccount;
    }
}
