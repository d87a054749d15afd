package com.lorroza.android.usersupport

import android.app.Activity
import android.net.Uri

import com.lorroza.android.commons.browser.CustomTabActivityHelper
import com.lorroza.android.tracker.operational.DefaultOpEventLogger
import com.lorroza.android.tracker.operational.firebase.FirebaseTracker
import com.lorroza.android.ui.transitions.TransitionUtils

import zendesk.support.guide.HelpCenterActivity
import zendesk.support.guide.ViewArticleActivity
import zendesk.support.request.RequestActivity
import zendesk.support.requestlist.RequestListActivity

/**
 * Holds no state; each method builds a new intent and starts it from the given activity through
 * TransitionUtils.transitionDeeper.
 */
class ZendeskRouter constructor() {

    /**
     * Starts up the ZendeskLandingActivity
     * @param activity The activity to start the ZendeskLandingActivity from
     * @param configuration
     */
    fun startZendeskLandingActivity(activity: Activity, configuration: ZendeskConfiguration) {
        TransitionUtils.transitionDeeper(
            activity,
            ZendeskLandingActivity.getIntent(activity, configuration)
        )
    }

    /**
     * Starts up the knowledge base using either the provided override URI or the Zendesk Help Center activity
     * @param activity The activity to start the Zendesk Help Center in
     * @param configuration
     */
    fun startZendeskKnowledgeBaseActivity(activity: Activity, configuration: ZendeskConfiguration) {

        // A non-null override opens that URI in a custom tab instead of the in-app Help Center, so
        // label filtering does not apply there.
        if (configuration.helpOverrideUriString != null) {
            val operationEventLogger = DefaultOpEventLogger(FirebaseTracker(activity))
            val uri = Uri.parse(configuration.helpOverrideUriString)
            val customTabHelper = CustomTabActivityHelper(operationEventLogger)
            customTabHelper.loadUri(activity, uri)
        } else {
            // Conversations and Contact Us are hidden so this screen only browses articles, and
            // the configuration's tags are passed as label names.
            TransitionUtils.transitionDeeper(
                activity,
                HelpCenterActivity
                    .builder()
                    .withShowConversationsMenuButton(false)
                    .withContactUsButtonVisible(false)
                    .withLabelNames(configuration.tags)
                    .intent(activity)
            )
        }
    }

    /**
     * Starts up a specific knowledge base article using the ViewArticleActivity
     * @param activity The activity to start the ViewArticleActivity in
     * @param articleId The id of the article to be shown
     */
    fun startZendeskArticleActivity(activity: Activity, articleId: Long) {
        // Contact Us is hidden here too, as in the Help Center list.
        TransitionUtils.transitionDeeper(
            activity,
            ViewArticleActivity
                .builder(articleId)
                .withContactUsButtonVisible(false)
                .intent(activity)
        )
    }

    /**
     * Starts up the RequestActivity — a way for the user to submit a request
     * @param activity The activity to start the RequestActivity in
     * @param zendeskConfiguration
     */
    fun startZendeskContactUsActivity(activity: Activity, zendeskConfiguration: ZendeskConfiguration) {
        // Subject, tags and custom fields come from the same configuration that
        // ZendeskFeedbackClient uses, so tickets from both paths carry them.
        TransitionUtils.transitionDeeper(
            activity,
            RequestActivity
                .builder()
                .withRequestSubject(zendeskConfiguration.requestSubject)
                .withTags(zendeskConfiguration.tags)
                .withCustomFields(zendeskConfiguration.customFields)
                .intent(activity)
        )
    }

    /**
     * Starts up the RequestListActivity — a way for the user to see a list of all previous
     * requests they made
     * @param activity The activity to start the RequestListActivity in
     */
    fun startZendeskRequestListActivity(activity: Activity) {
        TransitionUtils.transitionDeeper(
            activity,
            RequestListActivity
                .builder()
                .intent(activity)
        )
    }
}
