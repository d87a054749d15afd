/*
 * A Gson adapter for JobStatus that reads only the "status" field first, then deserializes the
 * whole object again as Complete, Failed or InProgress. Serializing hands the object back to Gson
 * with its runtime class, so the fields of the subclass are written.
 */
package com.lorroza.android.asset.external

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.lorroza.android.asset.model.JobStatus
import com.lorroza.android.asset.model.Status
import java.lang.reflect.Type

/**
 * Picks the [JobStatus] subclass from the job's status: COMPLETE and FAILED have their own types,
 * every other status is still in progress.
 */
class JobStatusAdapter : JsonDeserializer<JobStatus>, JsonSerializer<JobStatus> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): JobStatus {
        // A missing status field, or a value that does not match a Status constant, yields null
        // here, and the object falls to InProgress.
        val status: Status? = context.deserialize(json.asJsonObject.get(KEY_STATUS), Status::class.java)
        val type = when (status) {
            Status.COMPLETE -> JobStatus.Complete::class.java
            Status.FAILED -> JobStatus.Failed::class.java
            else -> JobStatus.InProgress::class.java
        }
        // The same JSON object is read again in full, now as the chosen subclass.
        return context.deserialize(json, type)
    }

    override fun serialize(src: JobStatus, typeOfSrc: Type, context: JsonSerializationContext): JsonElement =
        context.serialize(src, src.javaClass)

    private companion object {
        const val KEY_STATUS = "status"
    }
}
