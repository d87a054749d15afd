/*
 * Holds one snapshot of editor status from the bridge, tied to its promiseId; form and title may
 * be null.
 */
package com.lorroza.android.squarespaceapp.ui.supplementary.bridge

import com.lorroza.android.mobileweb.bridge.Promise

class EditorState(

        val dirty: Boolean,
        val isBlockMenuOpen: Boolean,
        val isReady: Boolean,
        val toolbarEnabled: Boolean,
        val userInteractionEnabled: Boolean,
        val form: Form? = null,
        val title: String? = null,
        promiseId: String) : Promise(promiseId)
