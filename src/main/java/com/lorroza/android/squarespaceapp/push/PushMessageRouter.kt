/*
 * Sends each incoming push message to exactly one handler, or to none. Five injected handlers are
 * asked in a fixed order whether they accept the message, and the first one that does handles it.
 */
package com.lorroza.android.squarespaceapp.push

import com.lorroza.android.asset.push.AssetDropPushHandler
import com.lorroza.android.commerce.push.handler.NewOrderPushMessageHandler
import com.lorroza.android.push.PushMessage

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PushMessageRouter @Inject constructor(
    private val analyticsPushHandler: AnalyticsPushHandler,
    private val assetDropPushHandler: AssetDropPushHandler,
    private val newOrderPushMessageHandler: NewOrderPushMessageHandler,
    private val lowProductStockPushMessageHandler: LowProductStockPushMessageHandler,
    private val outOfStockProductPushMessageHandler: OutOfStockProductPushMessageHandler
) {

    /**
     * The when branches are tried top to bottom and stop at the first canHandle that returns true.
     * For example, a message accepted by both the analytics and new-order handlers reaches only
     * the analytics handler. The when has no else branch, so a message that no handler accepts is
     * dropped without any error.
     */
    fun route(pushMessage: PushMessage) {
        when {
            analyticsPushHandler.canHandle(pushMessage) ->
                analyticsPushHandler.handle(pushMessage)
            assetDropPushHandler.canHandle(pushMessage) ->
                assetDropPushHandler.handle(pushMessage)
            newOrderPushMessageHandler.canHandle(pushMessage) ->
                newOrderPushMessageHandler.handle(pushMessage)
            lowProductStockPushMessageHandler.canHandle(pushMessage) ->
                lowProductStockPushMessageHandler.handle(pushMessage)
            outOfStockProductPushMessageHandler.canHandle(pushMessage) ->
                outOfStockProductPushMessageHandler.handle(pushMessage)
        }
    }
}
