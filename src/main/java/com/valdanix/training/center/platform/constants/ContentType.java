/*
 * Maps lowercase file extensions, each with its leading dot, to MIME image types (plus one Java
 * Web Start type), filled once in a static initializer when the class is first loaded.
 */
package com.valdanix.training.center.platform.constants;

import java.util.Collections;
import java.util.HashMap;

public class ContentType {

    /**
     * The keys are case-sensitive and include the dot, so a lookup must use ".jpg" rather than
     * "jpg" or ".JPG". An extension that is not listed returns null from get.
     */
    public static final HashMap<String, String> CONTENT_TYPE_MAP;

    static {
        CONTENT_TYPE_MAP = new HashMap();
        CONTENT_TYPE_MAP.put(".bmp", "image/bmp");
        CONTENT_TYPE_MAP.put(".cal", "image/x-cals");
        CONTENT_TYPE_MAP.put(".cmx", "image/x-cmx");
        CONTENT_TYPE_MAP.put(".cod", "image/cis-cod");
        CONTENT_TYPE_MAP.put(".dcx", "image/x-dcx");
        CONTENT_TYPE_MAP.put(".eri", "image/x-eri");
        CONTENT_TYPE_MAP.put(".fpx", "image/x-fpx");
        CONTENT_TYPE_MAP.put(".gif", "image/gif");
        CONTENT_TYPE_MAP.put(".ico", "image/x-icon");
        CONTENT_TYPE_MAP.put(".jfif", "image/pipeg");
        CONTENT_TYPE_MAP.put(".jnlp", "application/x-java-jnlp-file");
        // Several extensions share one value: ".jpe", ".jpeg", ".jpg" and ".jpz" all map to
        // image/jpeg, so the map cannot be inverted to get a single extension per type.
        CONTENT_TYPE_MAP.put(".jpe", "image/jpeg");
        CONTENT_TYPE_MAP.put(".jpeg", "image/jpeg");
        CONTENT_TYPE_MAP.put(".jpg", "image/jpeg");
        CONTENT_TYPE_MAP.put(".jpz", "image/jpeg");
        CONTENT_TYPE_MAP.put(".png", "image/png");
        CONTENT_TYPE_MAP.put(".pnz", "image/png");
        CONTENT_TYPE_MAP.put(".rp", "image/vnd.rn-realpix");
        CONTENT_TYPE_MAP.put(".wpng", "image/x-up-wpng");
        Collections.unmodifiableMap(CONTENT_TYPE_MAP);
    }
}
