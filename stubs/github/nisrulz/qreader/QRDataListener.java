// Stand-in for QREader, a camera QR-code scanner library (not served by any registry): only the members this app calls.
package github.nisrulz.qreader;

/** Told the text of each QR code detected. */
public interface QRDataListener {
    void onDetected(String data);
}
