package com.lorroza.android.commons.util;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

/**
 * IO utility methods for common operations.
 */
public final class IoUtils {

  private static final String TAG = "IoUtils";
  private static final Logger LOG = new Logger(TAG);

  private static final int BUFFER_SIZE = 4096;

  private IoUtils() {
  }

  /**
   * Writes an input string to the specified output stream.
   */
  public static void write(String input, OutputStream out) throws IOException {
    // Uses the platform default charset, unlike asString, which decodes UTF-8. The flush is needed
    // because the writer buffers, and out is left open.
    OutputStreamWriter writer = new OutputStreamWriter(out);
    writer.write(input);
    writer.flush();
  }

  /**
   * Writes an input byte array to the specified output stream.
   */
  public static void write(byte[] input, OutputStream out) throws IOException {
    out.write(input);
    out.flush();
  }

  /**
   * Copies an input stream to an output file.
   */
  public static void copy(InputStream in, File output) throws IOException {
    FileOutputStream out = null;
    try {
      out = new FileOutputStream(output);
      copy(in, out);
    } finally {
      // Runs even when the copy fails, but close errors are only logged. The input stream is never
      // closed here.
      close(out);
    }
  }

  /**
   * Copies an input stream to a string using UTF-8 encoding.
   */
  public static String asString(InputStream in) throws IOException {
    return new String(asBytes(in), "UTF-8");
  }

  /**
   * Copies an input stream to a byte array.
   */
  public static byte[] asBytes(InputStream in) throws IOException {
    ByteArrayOutputStream out = null;
    try {
      out = new ByteArrayOutputStream();
      copy(in, out);
    } finally {
      // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the copied
      // bytes.
      close(out);
    }
    return out.toByteArray();
  }

  /**
   * Accepts null. An IOException from close is logged and not rethrown.
   */
  public static void close(Closeable stream) {
    if (stream != null) {
      try {
        stream.close();
      } catch (IOException e) {
        LOG.error("Warning. There was an error closing a file: " + e.getMessage());
      }
    }
  }

  public static void flush(Flushable file) {
    if (file != null) {
      try {
        file.flush();
      } catch (IOException e) {
        LOG.error("Warning. There was an error flushing a file: " + e.getMessage());
      }
    }
  }

  /**
   * Holds output stream open while copying input stream to output stream. This should be closed by
   * caller.
   */
  public static void copy(InputStream in, OutputStream out) throws IOException {
    int length;
    byte[] buffer = new byte[BUFFER_SIZE];
    // Reads up to 4096 bytes per pass until end of stream. Neither stream is flushed or closed
    // here.
    while ((length = in.read(buffer, 0, buffer.length)) != -1) {
      out.write(buffer, 0, length);
    }
  }
}
