/*
 * Maps an API MemberAccount to the commerce Account model through static methods only; the private
 * constructor keeps the class from being instantiated.
 */
package com.lorroza.android.commerce.business;

import com.lorroza.android.commerce.model.Account;
import com.lorroza.android.commons.util.Logger;
import com.lorroza.android.squarespaceapi.model.MemberAccount;

/**
 * Converts API models to commerce models.
 */
@SuppressWarnings("WeakerAccess")
public final class CommerceConverter {

    private static final Logger LOG = new Logger(CommerceConverter.class);

    private CommerceConverter() {
    }

    /**
     * apiAccount must be non-null, since its getters are called directly. The avatar asset URL
     * becomes the profile image URL, and the display name is copied as is.
     */
    public static Account toAccount(MemberAccount apiAccount) {
        // Id and email go through the Account factory method; the remaining fields are set on the
        // result afterwards.
        Account account = Account.newAccount(apiAccount.getId(), apiAccount.getEmail());
        account.setProfileImageUrl(apiAccount.getAvatarAssetUrl());
        account.setDisplayName(apiAccount.getDisplayName());
        return account;
    }

}
