/*
 * Holds the image loader and locale that are chosen through a builder. The constructor replaces an
 * unset loader with ImageLoader.EMPTY and an unset locale with the device default, so neither
 * getter returns null.
 */
package app.image;

import android.content.Context;

import java.util.Locale;

public class ImageLoaderConfig {
    private ImageLoader loader;
    private Locale locale;

    private ImageLoaderConfig(ImageLoaderConfigBuilder builder) {
        loader = builder.loader == null ? ImageLoader.EMPTY : builder.loader;
        locale = builder.locale == null ? Locale.getDefault() : builder.locale;
    }

    public static ImageLoaderConfigBuilder builder(Context context) {
        return new ImageLoaderConfigBuilder(context);
    }

    public ImageLoader getLoader() {
        return loader;
    }
    public Locale getLocale() {
        return locale;
    }

    public static final class ImageLoaderConfigBuilder{
        private ImageLoader loader;
        private Locale locale;

        /**
         * The context is accepted but not stored, so it has no effect on the built config.
         */
        private ImageLoaderConfigBuilder(Context context) { }

        /**
         * Each call creates a new config from the builder's current fields.
         */
        public ImageLoaderConfig build() { return  new ImageLoaderConfig(this); }
    }

}
