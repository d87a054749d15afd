// Stand-in for the Square Reader SDK, a card-reader device SDK (not served by any registry): only the members this app calls.
package com.squareup.sdk.reader.checkout;

import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/** What a checkout should charge and how. */
public final class CheckoutParameters {

    private final Money amountMoney;
    private final Set<AdditionalPaymentType> additionalPaymentTypes;
    /**
     * This stub stores these three flags but never reads them, so they change nothing. In the
     * Square Reader SDK they shape the checkout flow: skipping the receipt screen, asking for a
     * signature, and delaying capture.
     */
    private final boolean skipReceipt;
    private final boolean collectSignature;
    private final boolean delayCapture;

    private CheckoutParameters(Builder builder) {
        this.amountMoney = builder.amountMoney;
        this.additionalPaymentTypes = Collections.unmodifiableSet(EnumSet.copyOf(builder.additionalPaymentTypes));
        this.skipReceipt = builder.skipReceipt;
        this.collectSignature = builder.collectSignature;
        this.delayCapture = builder.delayCapture;
    }

    public static Builder newBuilder(Money amountMoney) {
        return new Builder(amountMoney);
    }

    Money getAmountMoney() {
        return amountMoney;
    }

    public static final class Builder {
        private final Money amountMoney;
        private final Set<AdditionalPaymentType> additionalPaymentTypes = EnumSet.noneOf(AdditionalPaymentType.class);
        private boolean skipReceipt;
        private boolean collectSignature;
        private boolean delayCapture;

        private Builder(Money amountMoney) {
            this.amountMoney = amountMoney;
        }

        public Builder additionalPaymentTypes(AdditionalPaymentType... types) {
            additionalPaymentTypes.clear();
            additionalPaymentTypes.addAll(Arrays.asList(types));
            return this;
        }

        public Builder skipReceipt(boolean skipReceipt) {
            this.skipReceipt = skipReceipt;
            return this;
        }

        public Builder collectSignature(boolean collectSignature) {
            this.collectSignature = collectSignature;
            return this;
        }

        public Builder delayCapture(boolean delayCapture) {
            this.delayCapture = delayCapture;
            return this;
        }

        public CheckoutParameters build() {
            return new CheckoutParameters(this);
        }
    }
}
