/*
 * Maps customer records returned by the remote commerce API into the app's local CRM model
 * objects, and turns tag lists into TagToken lists. Every method is static and keeps no state, so
 * calls may come in any order. A full Customer conversion copies scalar fields directly and sends
 * tags, notes and active and past subscription summaries through helpers. Each helper stamps the
 * parent customer's id onto every child, which is the key CustomerCrudder later uses to load and
 * delete those children. Subscription order summaries are converted on their own, from a separate
 * response object.
 */
package com.lorroza.android.commerce.business.crm;

import com.lorroza.android.commerce.external.api.model.crm.CommerceCustomer;
import com.lorroza.android.commerce.external.api.model.crm.CommerceCustomerInfo;
import com.lorroza.android.commerce.external.api.model.crm.CommerceCustomerNote;
import com.lorroza.android.commerce.external.api.model.crm.RemoteSubscriptionOrderSummaries;
import com.lorroza.android.commerce.external.api.model.crm.RemoteSubscriptionOrderSummary;
import com.lorroza.android.commerce.model.crm.Customer;
import com.lorroza.android.commerce.model.crm.CustomerInfo;
import com.lorroza.android.commerce.model.crm.CustomerNote;
import com.lorroza.android.commerce.model.crm.CustomerSubscriptionOrderSummary;
import com.lorroza.android.commerce.model.crm.CustomerTag;
import com.lorroza.android.commerce.model.crm.TagToken;
import com.lorroza.android.commons.util.Logger;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public final class CustomerConverter {

    /**
     * Used only by the list conversion, to report records that failed to convert.
     */
    private static final Logger LOG = new Logger(CustomerConverter.class);
    
    /**
     * Private so the class cannot be instantiated; every member is static.
     */
    private CustomerConverter() { }

    /**
     * Converts each entry in order and keeps only those that succeed. Any exception from a single
     * entry is logged by its message and that entry is dropped, so the result can be shorter than
     * the input. For example, with three entries where the second has a null transactionsSummary,
     * the result holds the first and third. An empty input gives an empty list, while a null list
     * throws before the loop.
     */
    public static List<CustomerInfo> fromCommerce(List<CommerceCustomerInfo> customers,
                                                  CustomerPaginationType customerPaginationType) {
        List<CustomerInfo> customerList = new ArrayList<>(customers.size());
        for (CommerceCustomerInfo commerceCustomer : customers) {
            try {
                customerList.add(fromCommerce(commerceCustomer, customerPaginationType));
            } catch (Exception e) {
                LOG.error(e.getMessage());
            }
        }
        return customerList;
    }

    /**
     * Reads name and transactionsSummary without null checks, so a record missing either throws;
     * the list overload relies on that to skip the record. The caller's pagination type is stored
     * on the result unchanged.
     */
    public static CustomerInfo fromCommerce(CommerceCustomerInfo commerceCustomerInfo,
                                            CustomerPaginationType customerPaginationType) {
        CustomerInfo info = new CustomerInfo();
        info.setId(commerceCustomerInfo.id);
        info.setFirstName(commerceCustomerInfo.name.firstName);
        info.setLastName(commerceCustomerInfo.name.lastName);
        info.setEmail(commerceCustomerInfo.email);
        info.setGrandTotalOrder(commerceCustomerInfo.transactionsSummary.totalOrderAmount);
        info.setOrderCount(commerceCustomerInfo.transactionsSummary.orderCount);
        info.setGrandTotalOrderRefunded(commerceCustomerInfo.transactionsSummary.totalOrderRefundedAmount);
        info.setCreatedOn(new DateTime(commerceCustomerInfo.createdOn));
        info.setLastOrderSubmittedOn(new DateTime(commerceCustomerInfo.transactionsSummary.lastOrderSubmittedOn));
        info.setPaginationType(customerPaginationType);
        info.setHasAccount(commerceCustomerInfo.hasAccount);
        return info;
    }

    /**
     * Unlike the list path, nothing here catches exceptions, so a missing name,
     * transactionsSummary, averageOrderValue or subscriptionSummaries throws to the caller. Only
     * the two address blocks are optional.
     */
    public static Customer fromCommerce(CommerceCustomer commerceCustomer) {

        Customer customer = new Customer();
        // The remote id fills both id and customerId. The same value is also passed to every child
        // converter below, so notes, tags and subscription summaries share the key that the
        // crudder's findByCustomerId and deleteByCustomerId calls use.
        customer.setId(commerceCustomer.id);
        customer.setCustomerId(commerceCustomer.id);
        customer.setCreatedOn(new DateTime(commerceCustomer.createdOn));
        customer.setEmail(commerceCustomer.email);
        customer.setFirstName(commerceCustomer.name.firstName);
        customer.setLastName(commerceCustomer.name.lastName);
        customer.setLastOrderSubmittedOn(new DateTime(commerceCustomer.transactionsSummary.lastOrderSubmittedOn));
        customer.setOrderCount(commerceCustomer.transactionsSummary.orderCount);
        customer.setTotalOrder(commerceCustomer.transactionsSummary.totalOrderAmount);
        customer.setTotalOrderRefunded(commerceCustomer.transactionsSummary.totalOrderRefundedAmount);
        customer.setHasAccount(commerceCustomer.hasAccount);

        // Sets the last shipping address
        if (commerceCustomer.lastUsedShippingAddress != null) {
            // Reached only when a shipping address exists; without one, these fields keep whatever
            // the new Customer starts with.
            customer.setLastUsedShippingFirstName(commerceCustomer.lastUsedShippingAddress.firstName);
            customer.setLastUsedShippingLastName(commerceCustomer.lastUsedShippingAddress.lastName);
            customer.setLastUsedShippingStreet1(commerceCustomer.lastUsedShippingAddress.line1);
            customer.setLastUsedShippingStreet2(commerceCustomer.lastUsedShippingAddress.line2);
            customer.setLastUsedShippingCity(commerceCustomer.lastUsedShippingAddress.city);
            customer.setLastUsedShippingRegion(commerceCustomer.lastUsedShippingAddress.region);
            customer.setLastUsedShippingPostalCode(commerceCustomer.lastUsedShippingAddress.postalCode);
            customer.setLastUsedShippingCountry(commerceCustomer.lastUsedShippingAddress.country);
            customer.setLastUsedShippingPhone(commerceCustomer.lastUsedShippingAddress.phoneNumber);
        }
        // Sets the last billing address
        if (commerceCustomer.lastUsedBillingAddress != null) {
            // The same rule applies to billing, checked independently of whether a shipping
            // address existed.
            customer.setLastUsedBillingFirstName(commerceCustomer.lastUsedBillingAddress.firstName);
            customer.setLastUsedBillingLastName(commerceCustomer.lastUsedBillingAddress.lastName);
            customer.setLastUsedBillingStreet1(commerceCustomer.lastUsedBillingAddress.line1);
            customer.setLastUsedBillingStreet2(commerceCustomer.lastUsedBillingAddress.line2);
            customer.setLastUsedBillingCity(commerceCustomer.lastUsedBillingAddress.city);
            customer.setLastUsedBillingRegion(commerceCustomer.lastUsedBillingAddress.region);
            customer.setLastUsedBillingPostalCode(commerceCustomer.lastUsedBillingAddress.postalCode);
            customer.setLastUsedBillingCountry(commerceCustomer.lastUsedBillingAddress.country);
            customer.setLastUsedBillingPhone(commerceCustomer.lastUsedBillingAddress.phoneNumber);
        }

        customer.setAverageCurrencyCode(commerceCustomer.transactionsSummary.averageOrderValue.getCurrency());
        // longValue() on a standard numeric type such as BigDecimal or Double drops the fraction,
        // so an average of 12.75 is stored as 12.
        customer.setAverageOrderValue(commerceCustomer.transactionsSummary.averageOrderValue.getValue().longValue());

        customer.setCustomerTags(fromCommerceTags(commerceCustomer.tags, commerceCustomer.id));
        customer.setCustomerNotes(fromCommerceNotes(commerceCustomer.notes, commerceCustomer.id));
        // Active and past summaries both come from the same subscriptionSummaries object, which
        // must be present, and each list is keyed by the customer id.
        customer.setSubscriptionActiveSummaries(CustomerConverterKt.fromCommerceSubscriptionActiveSummaries(
                commerceCustomer.subscriptionSummaries.getActiveSummaries(), commerceCustomer.id));
        customer.setSubscriptionPastSummaries(CustomerConverterKt.fromCommerceSubscriptionPastSummaries(
                commerceCustomer.subscriptionSummaries.getPastSummaries(), commerceCustomer.id));
        return customer;
    }

    /**
     * Produces one CustomerTag per string in the same order, with duplicates kept; an empty list
     * gives an empty list.
     */
    private static List<CustomerTag> fromCommerceTags(List<String> tags, String customerId) {
        List<CustomerTag> tagList = new ArrayList<>(tags.size());
        for (String tag : tags) {
            tagList.add(new CustomerTag(tag, customerId));
        }
        return tagList;
    }

    private static List<CustomerNote> fromCommerceNotes(List<CommerceCustomerNote> notes, String customerId) {
        List<CustomerNote> noteList = new ArrayList<>(notes.size());
        for (CommerceCustomerNote note : notes) {
            noteList.add(fromCommerce(note, customerId));
        }
        return noteList;
    }

    /**
     * Public so a single note can be converted on its own. The customer id is supplied by the
     * caller rather than read from the note, and every author field comes from createdBy, which
     * must be present.
     */
    public static CustomerNote fromCommerce(CommerceCustomerNote note, String customerId) {
        CustomerNote customerNote = new CustomerNote();
        customerNote.setId(note.id);
        customerNote.setCreatedOn(new DateTime(note.createdOn));
        customerNote.setCustomerId(customerId);
        customerNote.setAuthorId(note.createdBy.memberAccountId);
        customerNote.setAuthorName(note.createdBy.displayName);
        customerNote.setEmail(note.createdBy.email);
        customerNote.setContent(note.content);
        return customerNote;
    }

    /**
     * Builds each TagToken from a stored tag's content and passes true as the second constructor
     * argument. fromCustomerStringTags instead uses the one-argument constructor on plain strings.
     */
    public static List<TagToken> fromCustomerTags(List<CustomerTag> tags) {
        List<TagToken> tagList = new ArrayList<>(tags.size());
        for (CustomerTag tag : tags) {
            tagList.add(new TagToken(tag.getContent(), true));
        }
        return tagList;
    }

    public static List<TagToken> fromCustomerStringTags(List<String> stringTags) {
        List<TagToken> tagList = new ArrayList<>(stringTags.size());
        for (String tag : stringTags) {
            tagList.add(new TagToken(tag));
        }
        return tagList;
    }

    /**
     * Performs the same mapping as the private fromCommerceTags but is public, and overloads the
     * TagToken variant by taking strings plus a customer id.
     */
    public static List<CustomerTag> fromCustomerTags(List<String> stringTags, String customerId) {
        List<CustomerTag> tagList = new ArrayList<>(stringTags.size());
        for (String tag : stringTags) {
            tagList.add(new CustomerTag(tag, customerId));
        }
        return tagList;
    }

    /**
     * Turns each latest order summary into a local row keyed by the given customer id, keeping
     * response order; these are the rows CustomerCrudder.insertSummaries stores.
     */
    public static List<CustomerSubscriptionOrderSummary> fromRemoteSubscriptionOrderSummaries(
            RemoteSubscriptionOrderSummaries latestOrderSummaries, String customerId) {

        List<CustomerSubscriptionOrderSummary> summaryList = new ArrayList<>();

        for (RemoteSubscriptionOrderSummary summary : latestOrderSummaries.getLatestOrderSummaries()) {
            CustomerSubscriptionOrderSummary subscriptionOrderSummary = new CustomerSubscriptionOrderSummary();
            subscriptionOrderSummary.setId(summary.getId());
            subscriptionOrderSummary.setCustomerId(customerId);
            subscriptionOrderSummary.setOrderNumber(summary.getOrderNumber());
            subscriptionOrderSummary.setSubmittedOn(new DateTime(summary.getSubmittedOn()));
            subscriptionOrderSummary.setFulfillmentState(summary.getFulfillmentState());
            // Each money amount is split into a long value and its currency code, truncated the
            // same way as the average order value above.
            subscriptionOrderSummary.setGrandTotalValue(summary.getGrandTotal().getValue().longValue());
            subscriptionOrderSummary.setGrandTotalCurrencyCode(summary.getGrandTotal().getCurrency());
            subscriptionOrderSummary.setRefundedTotalValue(summary.getRefundedTotalAmount().getValue().longValue());
            subscriptionOrderSummary.setRefundedTotalCurrency(summary.getRefundedTotalAmount().getCurrency());
            summaryList.add(subscriptionOrderSummary);
        }
        return summaryList;
    }

}
