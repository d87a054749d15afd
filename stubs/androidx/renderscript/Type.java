// Stand-in for androidx.renderscript (renderscript support library, not served by any registry): only the members this app calls, run by the platform android.renderscript classes of the same API.
package androidx.renderscript;

/** The element type and dimensions of an allocation. */
public final class Type {

    final android.renderscript.Type platform;

    Type(android.renderscript.Type platform) {
        this.platform = platform;
    }
}
