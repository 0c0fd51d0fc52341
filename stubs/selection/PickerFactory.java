// Stand-in for the photo picker library's picker factory (selection), named by
// app/image/ImageLoaderProvider; M is the multiple picker type, S the single one.
package selection;

public interface PickerFactory<M, S> {
}
