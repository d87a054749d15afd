// Stand-in for androidx.renderscript (renderscript support library, not served by any registry): only the members this app calls, run by the platform android.renderscript classes of the same API.
package androidx.renderscript;

import android.graphics.Bitmap;

/** Memory that RenderScript kernels read and write. */
public final class Allocation {

    public static final int USAGE_SCRIPT = android.renderscript.Allocation.USAGE_SCRIPT;

    public enum MipmapControl {
        MIPMAP_FULL(android.renderscript.Allocation.MipmapControl.MIPMAP_FULL);

        final android.renderscript.Allocation.MipmapControl platform;

        MipmapControl(android.renderscript.Allocation.MipmapControl platform) {
            this.platform = platform;
        }
    }

    final android.renderscript.Allocation platform;

    private Allocation(android.renderscript.Allocation platform) {
        this.platform = platform;
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap, MipmapControl mips, int usage) {
        return new Allocation(android.renderscript.Allocation.createFromBitmap(rs.platform, bitmap, mips.platform, usage));
    }

    public static Allocation createTyped(RenderScript rs, Type type) {
        return new Allocation(android.renderscript.Allocation.createTyped(rs.platform, type.platform));
    }

    public Type getType() {
        return new Type(platform.getType());
    }

    public void copyTo(Bitmap bitmap) {
        platform.copyTo(bitmap);
    }

    public void destroy() {
        platform.destroy();
    }
}
