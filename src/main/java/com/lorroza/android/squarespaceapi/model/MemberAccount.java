/*
 * The member's four strings have no setters. They are written to a Parcel in the order id, email,
 * display name, avatar URL, and the Parcel constructor, which CREATOR calls, reads them back in
 * that same order. A new field must go at the same position in both writeToParcel and the Parcel
 * constructor, or every later field reads the wrong value.
 */
package com.lorroza.android.squarespaceapi.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The signed-in member, as returned by CheckAuthentication.
 */
public class MemberAccount implements Parcelable {

    private String id;
    private String email;
    private String displayName;
    private String avatarAssetUrl;

    public MemberAccount(String id, String email, String displayName, String avatarAssetUrl) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.avatarAssetUrl = avatarAssetUrl;
    }

    protected MemberAccount(Parcel in) {
        id = in.readString();
        email = in.readString();
        displayName = in.readString();
        avatarAssetUrl = in.readString();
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

    public String getAvatarAssetUrl() {
        return avatarAssetUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(email);
        dest.writeString(displayName);
        dest.writeString(avatarAssetUrl);
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<MemberAccount> CREATOR = new Creator<MemberAccount>() {
        @Override
        public MemberAccount createFromParcel(Parcel in) {
            return new MemberAccount(in);
        }

        @Override
        public MemberAccount[] newArray(int size) {
            // Lets Parcel build typed arrays of accounts; the slots start out null.
            return new MemberAccount[size];
        }
    };
}
