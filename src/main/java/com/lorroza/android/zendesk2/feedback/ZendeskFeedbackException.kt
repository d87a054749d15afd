/*
 * Carries a Zendesk ErrorResponse as the failure of a feedback submission.
 */
package com.lorroza.android.zendesk2.feedback

import com.zendesk.service.ErrorResponse

class ZendeskFeedbackException(val errorResponse: ErrorResponse) : Exception()
