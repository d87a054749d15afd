package com.lorroza.android.oauth

import com.lorroza.android.oauth.views.OAuthFragment

/**
 * Helper class to interact and initialize different components of library.
 */
class OAuthScreenHelperImpl : OAuthScreenHelper {

    /**
     * Returns an instance of [OAuthFragment].
     */
    override fun newOAuthFragment(shouldEnableSignUp: Boolean, shouldLandOnSignUp: Boolean): OAuthFragment {
        // Both flags pass straight through, and this helper holds no state of its own.
        return OAuthFragment.newInstance(shouldEnableSignUp, shouldLandOnSignUp)
    }
}
