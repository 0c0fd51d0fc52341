// Stand-in for the photo picker library's single-image picker (picker), named by
// app/image/ImageLoaderProvider; nothing in the app opens it.
package picker;

public class SinglePicker {
}
