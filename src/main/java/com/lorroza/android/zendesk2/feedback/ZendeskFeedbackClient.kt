/*
 * Submits a feedback ticket through the Zendesk Support request provider and reports the outcome
 * as an RxJava Completable. Support must already be initialised, because the provider is
 * force-unwrapped when the Completable is subscribed.
 */
package com.lorroza.android.zendesk2.feedback

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import io.reactivex.Completable
import zendesk.support.CreateRequest
import zendesk.support.CustomField
import zendesk.support.Request
import zendesk.support.Support

class ZendeskFeedbackClient {

  fun submitFeedbackRequest(feedbackRequest: ZendeskFeedbackRequest): Completable {
    return Completable.create { emitter ->
      val provider = Support.INSTANCE.provider()!!.requestProvider()

      val config = CreateRequest()
      config.tags = feedbackRequest.tags
      // toMutableList copies the configured fields, so appending the feedback option leaves the
      // shared configuration untouched.
      config.customFields = feedbackRequest.zendeskConfiguration.customFields
        .toMutableList()
        .apply { add(CustomField(MOBILE_FEEDBACK_OPTION, feedbackRequest.feedbackOption)) }
      config.description = feedbackRequest.message
      config.subject = feedbackRequest.zendeskConfiguration.requestSubject

      // The SDK callback ends the stream: success completes it, and failure emits a
      // ZendeskFeedbackException wrapping the error response.
      provider.createRequest(
        config,
        object : ZendeskCallback<Request>() {
          override fun onSuccess(result: Request?) {
            emitter.onComplete()
          }

          override fun onError(error: ErrorResponse?) {
            emitter.onError(
                ZendeskFeedbackException(
                    error!!
                )
            )
          }
        })
    }
  }

  companion object {
    // Used to track mobile feedback metadata in Zendesk. Signals which feedback option
    // the user has selected.
    private const val MOBILE_FEEDBACK_OPTION = 360017041671L
  }
}
