/*
 * A signed-in account saved as an ORMLite row. newAccount builds one from its id and email, and
 * the display name and profile image URL are set later through their setters. When rows are read
 * back, ORMLite uses the no-argument constructor.
 */
package com.lorroza.android.commerce.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The signed-in member account, persisted by ORMLite and keyed by the account id.
 */
@DatabaseTable
public class Account {

    public static Account newAccount(String accountId, String email) {
        return new Account(accountId, email);
    }

    /**
     * The account id is the primary key and cannot be null, so each account has exactly one row.
     */
    @DatabaseField(canBeNull = false, id = true)
    private String id;
    @DatabaseField
    private String email;
    @DatabaseField
    private String displayName;
    @DatabaseField
    private String profileImageUrl;

    /**
     * ORMLite needs this no-argument constructor to create instances when it reads rows.
     */
    protected Account() {
    }

    private Account(String id, String email) {
        this.id = id;
        this.email = email;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }
}
