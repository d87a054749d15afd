/*
 * Exposes HTTP requests and file uploads to React Native JavaScript and answers each call through
 * its promise. A request is built by RequestBuilder, sent on the io scheduler through a new client
 * from clientFactory, and parsed by ResponseParser. An upload first validates the local file.
 * UploadManager then hands each multipart part to the internal upload method, and throttled
 * progress goes out as uploadProgress events until a result, a failure, or a cancelUpload for the
 * same uri. Every subscription sits in one CompositeDisposable, removes itself when it ends, and
 * is disposed when the host is destroyed.
 */
package com.lorroza.reactnative.network

import android.net.Uri

import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.lorroza.android.commons.rx.scheduler.SchedulerProvider
import com.lorroza.android.commons.util.Logger
import com.lorroza.android.files.mime.MimeTypeEvaluator
import com.lorroza.android.files.upload.UploadManager
import com.lorroza.android.files.upload.Uploader
import com.lorroza.android.files.validation.ImageValidator
import com.lorroza.android.files.validation.ValidationException
import com.lorroza.android.files.validation.Validator
import com.lorroza.android.tracker.operational.OpEventLogger
import com.lorroza.reactnative.network.client.ClientFactory
import com.lorroza.reactnative.toolkit.arguments.ArgumentUtils
import com.lorroza.reactnative.toolkit.arguments.of
import com.lorroza.reactnative.toolkit.context.ReactContextProvider
import com.lorroza.reactnative.toolkit.context.asContextProvider
import com.lorroza.reactnative.toolkit.extensions.resolve
import com.lorroza.reactnative.toolkit.lifecycle.OnDestroyListener
import com.lorroza.reactnative.toolkit.messenger.ReactEventMessenger

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.MultipartBody

class NetworkBridge constructor(
	context: ReactApplicationContext,
	private val clientFactory: ClientFactory,
	private val schedulerProvider: SchedulerProvider,
	private val opEventLogger: OpEventLogger
) : ReactContextBaseJavaModule(context), OnDestroyListener {

	companion object {
		private const val DEFAULT_MIMETYPE = ""
		private const val PROMISE_TAG = "NetworkBridgeError"

		/**
		 * Progress is forwarded at most once per 100 ms. The throttle also emits the latest item
		 * at completion, so the final event is not dropped.
		 */
		private const val UPLOAD_UPDATE_THROTTLE_BY_MS = 100L

		private val LOG = Logger(NetworkBridge::class)

		/**
		 * Each validator whose canValidate accepts the guessed mime type checks the file before
		 * the upload starts.
		 */
		private val validators: List<Validator> = listOf(
			ImageValidator()
		)

	}

	private var compositeDisposable = CompositeDisposable()
	/**
	 * Carries the uri of each cancelUpload call. Only uploads subscribed at that moment receive
	 * it, since a PublishSubject replays nothing.
	 */
	private val cancelSubject: PublishSubject<String> = PublishSubject.create()
	private val mimeTypeEvaluator = MimeTypeEvaluator()

	private val messenger: Messenger by lazy {
		Messenger(reactApplicationContext.asContextProvider())
	}

	override fun getName(): String {
		return "NetworkBridge"
	}

	/**
	 * Registers this module so that onHostDestroy runs and disposes pending work.
	 */
	init {
		reactApplicationContext.addLifecycleEventListener(this)
	}

	@ReactMethod
	fun request(method: String, path: String, query: String? = null, body: String? = null, encoding: String?, promise: Promise) {
		// Set after subscribe returns, so that doFinally can remove exactly this subscription.
		var current: Disposable? = null
		val disposable = Single.fromCallable {
			request(method = method, path = path, query = query, body = body, encoding = encoding)
		}
				.subscribeOn(schedulerProvider.io)
				.doFinally { current?.let { compositeDisposable.delete(it) } }
				.subscribe({
					promise.resolve(it)
				}, {
					LOG.error("Network request failed.", it)
					promise.reject(PROMISE_TAG, it.localizedMessage, it)
				})

		current = disposable
		this.compositeDisposable.add(disposable)
		// If the call finished before add, doFinally saw current as null and removed nothing, so
		// the finished subscription is dropped here. delete removes it without disposing it.
		if (disposable.isDisposed) compositeDisposable.delete(disposable)
	}

	@Throws(NetworkBridgeException::class, IOException::class)
	private fun request(method: String, path: String, query: String?, body: String?, encoding: String?): ReadableMap {
		val request = RequestBuilder.build(method, path, query, body, encoding)
		val client = clientFactory.create()
		val response = client.dynamicRequest(request)
		return ResponseParser.parse(response)
	}

	@ReactMethod
	fun upload(path: String, uri: String, formData: ReadableMap, promise: Promise) {
		val uploadFinished = PublishSubject.create<Unit>()
		var current: Disposable? = null
		// Turns the first cancel for this uri into one Canceled event, or completes empty once
		// uploadFinished fires. cache lets takeUntil and concatWith share that one subscription
		// and its value.
		val cancelObservable = cancelSubject
				.takeUntil(uploadFinished)
				.filter { it == uri }
				.map { UploadEvent.Canceled<Any?>() }
				.take(1)
				.singleElement()
				.toObservable()
				.cache()

		// Upload events stop at a cancel for this uri, which is then emitted itself
		val uploadDisposable = Single
				.fromCallable { validateUri(uri = Uri.parse(uri)) }
				.map {
					// UploadManager calls this with the part; the blocking upload method below
					// returns the parsed response data.
					Uploader { part ->
						upload(path, formData, part)
					}
				}
				.map { UploadManager(uploader = it, opEventLogger = opEventLogger) }
				.flatMapObservable { it.upload(uri = uri) }
				.throttleLatest(UPLOAD_UPDATE_THROTTLE_BY_MS, TimeUnit.MILLISECONDS, true)
				.map { it.asUploadEvent() }
				.takeUntil(cancelObservable)
				.concatWith(cancelObservable)
				.takeUntil { it is UploadEvent.Canceled<*> || it is UploadEvent.Result<*> }
				.subscribeOn(schedulerProvider.upload)
				.observeOn(schedulerProvider.main)
				.doFinally {
					// Completing it stops cancelObservable from listening to cancelSubject.
					uploadFinished.onComplete()
					current?.let { compositeDisposable.delete(it) }
				}
				.subscribe({ event ->
					when (event) {
						is UploadEvent.Progress<*> -> {
							messenger.notifyProgress(uri, event.value)
						}
						is UploadEvent.Canceled<*> -> {
							// Cancellation rejects the promise and logs the cancel action as a
							// success.
							promise.reject(PROMISE_TAG, "Upload canceled")
							opEventLogger.success(origin = "native", feature = "fileUploader", action = "cancel")
						}
						is UploadEvent.Result<*> -> {
							promise.resolve(event.data)
						}
					}
				}, {
					LOG.error("Upload request failed.", it)
					promise.reject(PROMISE_TAG, "Upload failed")
				})

		current = uploadDisposable
		this.compositeDisposable.add(uploadDisposable)
		// Same guard as in request, for a stream that ended before add.
		if (uploadDisposable.isDisposed) compositeDisposable.delete(uploadDisposable)
	}

	@Throws(NetworkBridgeException::class, IOException::class)
	internal fun upload(path: String, formData: ReadableMap, part: MultipartBody.Part): Any? {
		val request = RequestBuilder.build(path, formData, part)
		val client = clientFactory.create()

		val response = client.dynamicRequest(request)
		if (response.isSuccessful) {
			return ResponseParser.parse(response.body())
		}

		// A non-success response throws with its status code and error body, which fails the
		// upload stream.
		throw NetworkBridgeException(response)
	}

	@Throws(ValidationException::class)
	private fun validateUri(uri: Uri) {
		val uriString = uri.toString()

		val mimeType = mimeTypeEvaluator.guessFrom(uriString) ?: DEFAULT_MIMETYPE
		val file = File(uri.path)

		// A ValidationException from any validator fails the upload Single, which rejects the
		// promise with "Upload failed".
		validators
				.filter { it.canValidate(mimeType) }
				.forEach {
					it.validate(mimeType, file)
				}
	}

	@ReactMethod
	fun cancelUpload(uri: String, promise: Promise) {
		// Emits only to uploads that are listening now. The promise resolves even when no upload
		// matches the uri.
		cancelSubject.onNext(uri)
		promise.resolve()

		opEventLogger.start(origin = "native", feature = "fileUploader", action = "cancel")
	}

	override fun onHostDestroy() {
		// Disposes every pending call, so those promises get neither resolve nor reject. The
		// composite stays usable afterwards.
		compositeDisposable.clear()
	}

	private fun <T> UploadManager.Event<T>.asUploadEvent(): UploadEvent<T> = when(this) {
		is UploadManager.Event.Complete<T> -> UploadEvent.Result(data = result)
		is UploadManager.Event.Progress -> UploadEvent.Progress(value = progress)
	}

	private sealed class UploadEvent<T> {
		data class Result<T>(val data: T) : UploadEvent<T>()
		class Progress<T>(val value: Double) : UploadEvent<T>()
		class Canceled<T> : UploadEvent<T>()
	}

	class Messenger(contextProvider: ReactContextProvider) : ReactEventMessenger(contextProvider) {
		fun notifyProgress(url: String, progress: Double) {
			sendMessage(eventName = "uploadProgress", payload = ArgumentUtils.createMap().of(
					"fileUrl" to url,
					"progress" to progress
			))
		}
	}
}
