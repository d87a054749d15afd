/*
 * Holds the inputs that ZendeskFeedbackClient maps onto a Zendesk CreateRequest.
 */
package com.lorroza.android.zendesk2.feedback

import com.lorroza.android.zendesk2.ZendeskConfiguration

class ZendeskFeedbackRequest(
  val zendeskConfiguration: ZendeskConfiguration,
  val tags: List<String>,
  val feedbackOption: String,
  val message: String
)
