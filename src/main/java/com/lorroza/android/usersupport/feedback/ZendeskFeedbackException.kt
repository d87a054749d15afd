package com.lorroza.android.usersupport.feedback

import com.zendesk.service.ErrorResponse

/**
 * A basic exception for when a ticket is unable to be sent to Zendesk Support
 */
class ZendeskFeedbackException(val errorResponse: ErrorResponse) : Exception()
