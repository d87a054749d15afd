// Stand-in for androidx.renderscript (renderscript support library, not served by any registry): only the members this app calls, run by the platform android.renderscript classes of the same API.
package androidx.renderscript;

import android.content.Context;

/** A RenderScript context. */
public final class RenderScript {

    final android.renderscript.RenderScript platform;

    private RenderScript(android.renderscript.RenderScript platform) {
        this.platform = platform;
    }

    public static RenderScript create(Context context) {
        return new RenderScript(android.renderscript.RenderScript.create(context));
    }

    public void destroy() {
        platform.destroy();
    }
}
