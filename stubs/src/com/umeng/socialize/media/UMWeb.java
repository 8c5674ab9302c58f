/* Stand-in for Umeng share's UMWeb (library not served): only the members this app calls. */
package com.umeng.socialize.media;

/** A link to share; nothing is shared here, so its details are not kept. */
public class UMWeb {
    public UMWeb(String url) {
    }

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
