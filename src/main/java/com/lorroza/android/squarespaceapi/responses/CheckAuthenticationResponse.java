/*
 * Holds the member account read from the authentication check body and returns it unchanged.
 */
package com.lorroza.android.squarespaceapi.responses;

import com.lorroza.android.squarespaceapi.model.MemberAccount;

/**
 * Body of GET /api/2/auth/CheckAuthentication.
 */
public class CheckAuthenticationResponse {

    private MemberAccount member;

    public MemberAccount getMember() {
        return member;
    }
}
