// Stand-in for the photo picker library's factory of pickers shown from an activity (selection),
// named by app/image/ImageLoaderProvider.
package selection;

import android.app.Activity;

import picker.MultiplePicker;
import picker.SinglePicker;

public class ActivityPickerFactory implements PickerFactory<MultiplePicker, SinglePicker> {
    public ActivityPickerFactory(Activity activity) {
    }
}
