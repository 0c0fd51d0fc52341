/*
 * Loads images into an ImageView either from a MediaItem or from a URL string, and EMPTY is an
 * implementation that ignores both calls.
 */
package app.image;

import android.widget.ImageView;

public interface ImageLoader {
    void loadItem(ImageView imageView, MediaItem item);
    void loadUrl(ImageView imageView, String url);

    ImageLoader EMPTY = new ImageLoader() {
        public void loadItem(ImageView imageView, MediaItem item) {}
        public void loadUrl(ImageView imageView, String url) {}
    };
}
