/*
 * Wraps the Zendesk Support request provider's callback-based createRequest in an RxJava
 * Completable. It builds a CreateRequest from a ZendeskFeedbackRequest. Since Completable.create
 * runs its block for each subscriber, nothing is sent until subscription, and each subscription
 * submits a new request.
 */
package com.lorroza.android.usersupport.feedback

import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback

import io.reactivex.Completable

import zendesk.support.CreateRequest
import zendesk.support.CustomField
import zendesk.support.Request
import zendesk.support.Support

/**
 * A client to submit a feedback request to Zendesk Support.
 */
class ZendeskFeedbackClient {

    fun submitFeedbackRequest(feedbackRequest: ZendeskFeedbackRequest): Completable {
        // provider() is unwrapped with !!, so Support must already be initialized. An exception
        // thrown in this block reaches the subscriber through onError.
        return Completable.create { completableEmitter ->
            val provider = Support.INSTANCE.provider()!!.requestProvider()

            val zendeskRequest = CreateRequest().apply {
                tags = feedbackRequest.tags
                // toMutableList copies the configuration's fields into a new list, so the option
                // added below does not change the configuration's list.
                customFields = feedbackRequest
                    .zendeskConfiguration
                    .customFields
                    .toMutableList()
                customFields.add(
                    CustomField(
                        MOBILE_FEEDBACK_OPTION,
                        feedbackRequest.feedbackOption
                    )
                )
                description = feedbackRequest.message
                subject = feedbackRequest.zendeskConfiguration.requestSubject
            }

            provider.createRequest(
                zendeskRequest,
                object : ZendeskCallback<Request>() {
                    override fun onSuccess(result: Request?) {
                        // The created Request is discarded; subscribers only learn success or
                        // failure.
                        completableEmitter.onComplete()
                    }

                    override fun onError(errorResponse: ErrorResponse?) {
                        completableEmitter.onError(ZendeskFeedbackException(errorResponse!!))
                    }
                }
            )
        }
    }

    companion object {
        /** ID of the custom field in Zendesk where the feedback option is saved. */
        private const val MOBILE_FEEDBACK_OPTION = 360017041671L
    }
}
