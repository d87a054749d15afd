/*
 * Holds a reader settings Result and turns it into a log message only when invoked, so the
 * Result's toString runs just when the text is actually needed.
 */
package com.lorroza.android.commerce.pos

import com.squareup.sdk.reader.core.Result
import com.squareup.sdk.reader.core.ResultError
import com.squareup.sdk.reader.hardware.ReaderSettingsErrorCode

import kotlin.jvm.functions.Function0

internal class SettingsReaderResultMessage(
    private val result: Result<Void, ResultError<ReaderSettingsErrorCode>>
) : Function0<String> {
    override fun invoke(): String {
        return "SettingsReader result $result"
    }
}
