/*
 * View contract whose only own operation shows a thank-you message after feedback.
 */
package com.lorroza.android.commerce.ui.view.presenter;

public interface FeedbackView extends MvpView {

    void showThankYouMessage();
}
