/*
 * Streams an image file as an OkHttp request body and reports upload progress to the request's
 * listener. The file is copied in 4096-byte chunks, and the read loop ends early once the listener
 * reports cancellation. Progress is sent roughly every 1/N of the file, where N is the request's
 * number of updates.
 */
package com.lorroza.android.squarespaceapi;

import com.lorroza.android.commons.util.IoUtils;
import com.lorroza.android.squarespaceapi.requests.ImageFileUploadRequest;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

public class NotifyingStreamedTypedMediaOutput extends RequestBody {

	private static final int BUFFER_SIZE = 4096;
	private final ImageFileUploadRequest imageFileUploadRequest;
	private final String mimeType;
	/**
	 * Progress counters are fields, but writeTo resets them each time it runs, so writing the body
	 * again starts counting from zero.
	 */
	private long bytesTransferred;
	private long nextMileStone;

	public NotifyingStreamedTypedMediaOutput(String mimeType, ImageFileUploadRequest imageFileUploadRequest) {
		this.mimeType = mimeType;
		this.bytesTransferred = 0;
		this.nextMileStone = 0;
		this.imageFileUploadRequest = imageFileUploadRequest;
	}


	@Override
	public MediaType contentType() {
		return MediaType.parse(mimeType);
	}

	@Override
	public long contentLength() throws IOException {
		// Takes the length from the request's recorded file size rather than from the file on
		// disk.
		return imageFileUploadRequest.getFileSize();
	}

	@Override
	public void writeTo(BufferedSink bufferedSink) throws IOException {
		// we return from the read loop when cancelled is set

		byte[] buffer = new byte[BUFFER_SIZE];

		InputStream in = new FileInputStream(imageFileUploadRequest.getFile());
		try {
			long fileSize = contentLength();
			// For a 10000-byte file with 4 updates, updateSize is 2500. Reads of 4096, 4096 and
			// 1808 bytes report 0.4096, 0.8192 and 1.0. If the file has fewer bytes than the
			// number of updates, updateSize is 0 and every read reports.
			long updateSize = fileSize / imageFileUploadRequest.getNumberOfUpdates();
			nextMileStone = updateSize;
			bytesTransferred = 0;

			while (!imageFileUploadRequest.getListener().isCancelled()) {
				int bytesRead = in.read(buffer);
				if (bytesRead == -1) {
					break;
				}

				bufferedSink.write(buffer, 0, bytesRead);
				bytesTransferred += bytesRead;

				// The milestone moves forward by one step per read, so a read that passes several
				// milestones sends only one update.
				if (bytesTransferred > nextMileStone) {
					nextMileStone += updateSize;

					imageFileUploadRequest.getListener().update((double) bytesTransferred / (double) fileSize);
				}
			}
		} finally {
			IoUtils.close(in);
		}
	}
}
