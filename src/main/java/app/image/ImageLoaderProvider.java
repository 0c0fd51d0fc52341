/*
 * Lazily creates one shared default ImageLoaderConfig and hands out picker factories that are
 * bound to an activity.
 */
package app.image;

import android.app.Activity;

import picker.MultiplePicker;
import picker.SinglePicker;
import selection.ActivityPickerFactory;
import selection.PickerFactory;

public final class ImageLoaderProvider {
    private static ImageLoaderConfig instance;

    public static ImageLoaderConfig getDefault() {
        // The builder ignores its context, so null is accepted here. The first call builds the
        // config and later calls reuse the same instance.
        if (instance == null) { instance =ImageLoaderConfig.builder(null).build(); }
        return instance;
    }
    public static PickerFactory<MultiplePicker, SinglePicker> forActivity(final Activity activity) {
        return new ActivityPickerFactory(activity);
    }

}
