/*
 * Exposes a React Native method that opens a picker activity, waits for its result, copies the
 * picked files into a cache and can run an image compatibility pass before it settles the
 * JavaScript promise with URI strings. presentFilePicker turns the first requested type into a
 * DocumentType. startPicker then subscribes to a shared PublishSubject and launches the activity.
 * onActivityResult turns the returned Intent into a Result and pushes it into that subject.
 * Subscriptions are held in a CompositeDisposable that is cleared when the host is destroyed.
 */
package com.lorroza.reactnative.filepicker

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableArray
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.files.FileAccessProvider
import com.lorroza.android.files.converters.image.ImageServiceCompatibilityProcessor
import com.lorroza.android.files.mime.MimeType
import com.lorroza.android.files.mime.MimeTypeEvaluator
import com.lorroza.android.files.picker.PickerActivity
import com.lorroza.android.files.storage.FileCacher
import com.lorroza.android.tracker.operational.DefaultOpEventLogger
import com.lorroza.android.tracker.operational.LogcatTracker
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.reactnative.toolkit.lifecycle.OnDestroyListener
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class FilePickerManager @JvmOverloads constructor(
  reactContext: ReactApplicationContext,
  private val schedulerProvider: SchedulerProvider,
  private val opEventLogger: OpEventLogger = DefaultOpEventLogger(LogcatTracker()),
  private val fileCacher: FileCacher = FileCacher(FileAccessProvider(reactContext, opEventLogger), opEventLogger = opEventLogger)
) : ReactContextBaseJavaModule(reactContext), OnDestroyListener, OnActivityResultListener {

  /**
   * Outcome of one picker session, built by onActivityResult; each later stage changes only a
   * Success and passes Canceled or Failure through unchanged.
   */
  sealed class Result {
    data class Success(val uris: List<Uri>): Result()
    object Canceled: Result()
    data class Failure(val error: Throwable): Result()
  }

  /**
   * Maps a JavaScript type string to the MIME filter given to the picker; for example, "image" and
   * "public.image" both give IMAGE.
   */
  enum class DocumentType(private val docType: List<String>, val mimeType: MimeType) {
    IMAGE(listOf("image", "public.image"), MimeType.IMAGE),
    AUDIO(listOf("audio", "public.audio"), MimeType.AUDIO),
    VIDEO(listOf("video", "public.video"), MimeType.VIDEO),
    FILE(listOf("any"), MimeType.ANY);

    companion object {
      fun parse(type: String): DocumentType? {
        // Needs an exact match; a string no entry lists, such as "pdf", gives null.
        return values().firstOrNull { it.docType.contains(type) }
      }
    }
  }

  private val reactContext = reactContext
  /**
   * Shared by every picker request; as a PublishSubject it delivers a result only to subscribers
   * present when onActivityResult emits.
   */
  private val resultSubject = PublishSubject.create<Result>()
  private var compositeDisposable = CompositeDisposable()
  private val imageServiceCompatibilityProcessor = ImageServiceCompatibilityProcessor(opEventLogger)
  private val mimeTypeEvaluator = MimeTypeEvaluator()

  /**
   * Registration is what makes onHostDestroy and onActivityResult get called for this module.
   */
  init {
    reactApplicationContext.addLifecycleEventListener(this)
    reactApplicationContext.addActivityEventListener(this)
  }

  companion object {
    /**
     * Sent with startActivityForResult and checked in onActivityResult to recognise the picker's
     * reply.
     */
    const val REQUEST_CODE_PICK_FILE = 256

    private val LOG = Logger(FilePickerManager::class)
  }

  override fun getName(): String {
    return "FilePickerManager"
  }

  @ReactMethod
  fun presentFilePicker(reference: String, documentTypes: ReadableArray?, ensureImageServiceCompatability: Boolean, allowsMultipleSelection: Boolean, promise: Promise) {
    // A null or empty array makes fromCallable complete empty, so defaultIfEmpty picks FILE.
    val disposable = (Maybe.fromCallable { documentTypes?.firstStringOrNull() }
      .map { DocumentType.parse(it) }
      .defaultIfEmpty(DocumentType.FILE) as Maybe<DocumentType>)
    .toSingle().flatMap {
        // The picker is launched only when this Single is subscribed, and the chain waits here for
        // the first Result.
        startPicker(it, allowsMultipleSelection)
    }
      .observeOn(schedulerProvider.io)
      .map { cacheFiles(result = it) }.map { runImageServiceCompatibilityProcessor(ensureImageServiceCompatability, it) }
      .subscribeOn(schedulerProvider.io)
      .observeOn(schedulerProvider.main)
      .subscribe({
        // Success resolves with the URIs as strings, and Canceled rejects with the code
        // "Canceled".
        when (it) {
          is Result.Success -> {
            promise.resolve(Arguments.fromList(it.uris.map { it.toString() }))
          }
          is Result.Canceled -> {
            promise.reject("Canceled")
          }
          is Result.Failure -> {
            promise.reject("Error", it.error.localizedMessage, it.error)
          }
        }
      }, {
        // Reached for errors thrown anywhere in the chain, such as a failure while caching a file.
        promise.reject("Error", it.localizedMessage, it)
      })

    // Kept so that onHostDestroy can dispose a request that is still waiting.
    compositeDisposable.add(disposable)
  }

  override fun onHostDestroy() {
    // clear disposes pending subscriptions but keeps the container usable for later requests.
    compositeDisposable.clear()
  }

  override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
    if (requestCode != REQUEST_CODE_PICK_FILE) {
      // Not the code arranged with the picker, ignore
      return
    }
    // Thrown exceptions are caught and become Failure, so the shared subject gets a value instead
    // of an error that would end it.
    val result = try {
      // Cancel is checked before the Intent, so a cancel with no data still counts as Canceled.
      if (resultCode == Activity.RESULT_CANCELED) {
        Result.Canceled
      } else if (data != null) {
        when (resultCode) {
          Activity.RESULT_OK -> {
            Result.Success(PickerActivity.parseResult(data))
          }
          PickerActivity.RESULT_FAILED -> {
            throw IllegalStateException("Unexpected result (${PickerActivity.parseError(data)} in onActivityResult(...)")
          }
          else -> {
            throw IllegalStateException("Unexpected result code ($resultCode) in onActivityResult(...)")
          }
        }
      } else {
        throw NullPointerException("Unable to parse results. Intent is null in onActivityResult(...)")
      }
    } catch (t: Throwable) {
      Result.Failure(t)
    }

    // If nothing is subscribed at this moment, the result is dropped.
    resultSubject.onNext(result)
  }

  /** start the file picker **/
  private fun startPickerActivity(documentType: DocumentType, allowsMultipleSelection: Boolean) {
    // With no current activity nothing is launched, and the pending Single keeps waiting.
    currentActivity?.let {
      it.startActivityForResult(PickerActivity.newIntent(it, documentType.mimeType, allowsMultipleSelection), REQUEST_CODE_PICK_FILE)
    }
  }

  private fun startPicker(documentType: DocumentType, allowsMultipleSelection: Boolean): Single<Result> {
    /** Since the file picker doesn't return a Rx object, [onActivityResult] emits the result
     *  to a PublishSubject and we listen to that from here
     **/
    return resultSubject
      .take(1).singleOrError().doOnSubscribe { startPickerActivity(documentType, allowsMultipleSelection) }
  }

  private fun cacheFiles(result: Result): Result {
    return when(result) {
      is Result.Success -> {
        // Each picked URI is replaced, in order, by the URI that saveToCache returns.
        val uris = result.uris.map(fileCacher::saveToCache)
        Result.Success(uris = uris)
      }
      else -> {
        result
      }
    }
  }

  private fun runImageServiceCompatibilityProcessor(ensureImageServiceCompatability: Boolean, result: Result): Result {
    // Only run processor if ensureImageServiceCompatability is set

    val uris = (result as? Result.Success)?.uris?.takeIf { ensureImageServiceCompatability }
    // If any one URI throws, the whole list falls back to the cached URIs.
    var newUris = try {
      uris?.map {
        processImageForCompatibility(it)
      }
    }
    catch (e: Throwable) {
      LOG.error("Error running ImageServiceCompatibilityProcessor", e)
      // fall back to uris result if the processor throws an exception
      null
    }
    return newUris?.let {
      Result.Success(uris = it)
    } ?: result
  }

  private fun processImageForCompatibility(uri: Uri): Uri {
    // A null path or a type the processor cannot handle leaves the URI unchanged.
    val type = uri.path?.let(mimeTypeEvaluator::guessFrom)
    return if (type != null && imageServiceCompatibilityProcessor.canProcessMimeType(type)) {
      return imageServiceCompatibilityProcessor.process(uri)
    }
    else {
      uri
    }
  }

  private fun ReadableArray.firstStringOrNull(): String? {
    // An empty array gives null without reading index 0.
    return takeIf { size() > 0 }?.getString(0)
  }
}
