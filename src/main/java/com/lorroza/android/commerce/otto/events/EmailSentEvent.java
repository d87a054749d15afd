package com.lorroza.android.commerce.otto.events;

/**
 * Indicates an email message has been successfully sent
 */
public final class EmailSentEvent {
  /**
   * Fields are final, so subscribers cannot alter the event after construction.
   */
  public final int messageId;
  public final String eventMessage;

  public EmailSentEvent(int messageId, String eventMessage) {
    this.messageId = messageId;
    this.eventMessage = eventMessage;
  }
}
