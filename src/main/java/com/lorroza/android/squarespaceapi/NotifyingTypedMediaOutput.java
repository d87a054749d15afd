/*
 * Streams an in-memory upload body to OkHttp while reporting progress to the request's listener.
 * The bytes come from ImageUploadRequest at construction. writeTo copies them to the sink in
 * 4096-byte chunks and checks the listener's cancel flag before each read. It calls update with
 * the fraction sent each time the total passes a milestone that advances in steps of length
 * divided by getNumberOfUpdates.
 */
package com.lorroza.android.squarespaceapi;

import com.lorroza.android.commons.util.IoUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;

class NotifyingTypedMediaOutput extends RequestBody {

  private static final int BUFFER_SIZE = 4096;

  private final byte[] bytes;
  private final String mimeType;
  private final ImageUploadRequest req;
  private int bytesTransferred;
  private int nextMileStone;

  NotifyingTypedMediaOutput(String mimeType, ImageUploadRequest req) {
    this.mimeType = mimeType;
    this.bytes = req.getData();
    this.req = req;
  }

  @Override
  public MediaType contentType() {
    return MediaType.parse(mimeType);
  }

  @Override
  public long contentLength() throws IOException {
    return bytes.length;
  }

  public byte[] getData() {
    return bytes;
  }

  @Override
  public void writeTo(BufferedSink sink) throws IOException {
    final byte[] buf = new byte[BUFFER_SIZE];
    final InputStream in = new ByteArrayInputStream(bytes);
    final int length = bytes.length;
    // Both counters are reset here, so a repeated write reports progress from zero again.
    bytesTransferred = 0;
    nextMileStone = 0;

    int bytesRead;
    try {
      while (!req.getListener().isCancelled() && (bytesRead = in.read(buf)) != -1) {
        sink.write(buf, 0, bytesRead);
        bytesTransferred += bytesRead;
        if (nextMileStone == 0) {
          nextMileStone = (length / req.getNumberOfUpdates());
        }
        // With 10000 bytes and 4 updates the step is 2500. Chunks end at 4096, 8192 and 10000, and
        // each passes the current milestone, so the listener gets 0.4096, 0.8192 and 1.0.
        if (bytesTransferred > nextMileStone) {
          nextMileStone = nextMileStone + (length / req.getNumberOfUpdates());
          final double progress = bytesTransferred / (double) length;
          req.getListener().update(progress);
        }
      }
    } finally {
      IoUtils.close(in);
    }
  }

}
