/*
 * Lets a handler say whether it accepts a PushMessage, and process it.
 */
package com.lorroza.android.commerce.push;

import com.lorroza.android.push.PushMessage;

public interface PushMessageHandler {

    boolean canHandle(PushMessage message);

    void handle(PushMessage message);

}
