/*
 * Starts one upload per config concurrently in the given scope and wires each renderable's cancel,
 * retry, error and remove callbacks back to the model. It then clears the loading flag and waits
 * for every upload. Cancellation is logged as a warning and other failures as an error, so neither
 * propagates from run.
 */
package com.lorroza.android.asset.viewmodel

import androidx.annotation.VisibleForTesting
import com.lorroza.android.asset.model.AssetUploadConfig
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

@VisibleForTesting
internal class InitUploadLoop(private val uploadConfigs: List<AssetUploadConfig>, private val model: AssetUploadViewModel) {
    suspend fun run(scope: CoroutineScope) {
        val deferredList = uploadConfigs.map { uploadConfig ->
            scope.async {
                model.uploadSingleFile(
                    uploadConfig.multiPart,
                    uploadConfig.renderable
                )
            }.also {
                // Each callback captures its own config or renderable, so it acts only on that
                // item.
                uploadConfig.renderable.onCancel = {
                    model.onCancel(it, uploadConfig.renderable)
                }
                uploadConfig.renderable.onRetry = {
                    model.retryUpload(uploadConfig)
                }
                uploadConfig.renderable.onError = {
                    model.displayErrorMessage(uploadConfig.renderable)
                }
                uploadConfig.renderable.onRemove = {
                    model.onRemove(it, uploadConfig.renderable)
                }
            }
        }
        // The flag clears once the uploads are launched, before any of them finishes.
        model._isLoading.postValue(false)
        // CancellationException is an Exception, so its branch must come first or it would be
        // logged as an error.
        try {
            deferredList.awaitAll()
        } catch (e: CancellationException) {
            model.log.warn(e, InitUploadChildCancelledMessage)
        } catch (e: Exception) {
            model.log.error(e, InitUploadErrorMessage)
        }
    }
}
