/*
 * Converts Money to and from Gson JSON. It reads either of two object shapes and always writes the
 * newer one. On read, the old keys currencyCode and decimalValue are tried first, and any
 * exception there falls back to the keys currency and value. A JSON value that is not an object
 * throws before either attempt.
 */
package com.lorroza.android.squarespaceapi.inventory

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lorroza.android.squarespaceapi.inventory.model.Money

import java.lang.reflect.Type

class MoneyTypeAdapter : JsonDeserializer<Money>, JsonSerializer<Money> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Money {
        val jsonObject = json.asJsonObject
        // A missing old key gives a null element, so asString throws and runCatching switches to
        // the new keys. If those fail too, that exception propagates to the caller.
        return runCatching { parseOldFormat(jsonObject) }
            .getOrElse { parseNewFormat(jsonObject) }
    }

    override fun serialize(src: Money?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
        return src?.let {
            val jsonObject = JsonObject()
            jsonObject.addProperty("currency", it.currency)
            // The value is written as a JSON string, e.g. 19.99 becomes "19.99". asBigDecimal
            // accepts that string when it is read back.
            jsonObject.addProperty("value", it.value.toString())
            jsonObject
        } ?: JsonNull.INSTANCE
    }

    private fun parseOldFormat(jsonObject: JsonObject): Money {
        val currencyCode = jsonObject["currencyCode"].asString
        val value = jsonObject["decimalValue"].asBigDecimal
        return Money(currencyCode, value)
    }

    private fun parseNewFormat(jsonObject: JsonObject): Money {
        val currency = jsonObject["currency"].asString
        val value = jsonObject["value"].asBigDecimal
        return Money(currency, value)
    }
}
