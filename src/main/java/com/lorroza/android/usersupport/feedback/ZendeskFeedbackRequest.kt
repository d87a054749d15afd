package com.lorroza.android.usersupport.feedback

import com.lorroza.android.usersupport.ZendeskConfiguration

/**
 * A feedback request has required zendesk-related information to send to Zendesk Support and it
 * sends the question that was asked (feedbackOption) and the text input message (message).
 * @param zendeskConfiguration
 * @param tags — tags that will be on the new Zendesk ticket submitted for this feedback
 * @param message — the string that will become the body of the request
 */
class ZendeskFeedbackRequest constructor(
    val zendeskConfiguration: ZendeskConfiguration,
    val tags: List<String>,
    val feedbackOption: String,
    val message: String
)
