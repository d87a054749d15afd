/*
 * Immutable event pairing an int message id with a text message, both set at construction.
 */
package com.lorroza.android.commerce.otto.events;

/**
 * Indicates an email message failed sending
 */
public final class EmailSentErrorEvent {
  public final int messageId;
  public final String eventMessage;

  public EmailSentErrorEvent(int messageId, String eventMessage) {
    this.messageId = messageId;
    this.eventMessage = eventMessage;
  }
}
