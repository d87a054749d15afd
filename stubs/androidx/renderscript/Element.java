// Stand-in for androidx.renderscript (renderscript support library, not served by any registry): only the members this app calls, run by the platform android.renderscript classes of the same API.
package androidx.renderscript;

/** The type of one cell of an allocation. */
public final class Element {

    final android.renderscript.Element platform;

    private Element(android.renderscript.Element platform) {
        this.platform = platform;
    }

    /** Four unsigned 8-bit channels, as in an ARGB_8888 bitmap. */
    public static Element U8_4(RenderScript rs) {
        return new Element(android.renderscript.Element.U8_4(rs.platform));
    }
}
