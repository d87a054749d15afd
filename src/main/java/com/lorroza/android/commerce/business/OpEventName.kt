package com.lorroza.android.commerce.business

/**
 * A class containing object names used for Ops analytics events.
 */
class OpEventName {

    /**
     * These values are emitted verbatim, so renaming one changes what analytics receives.
     */
    object Section {
        const val EXPERIENCE_CARD = "experienceCard"
    }

    object Feature {
        const val FILE_UPLOADER = "file_uploader"
    }

    object Action {
        const val UPLOAD = "upload"
    }

    object Origin {
        const val NATIVE = "native"
    }
}
