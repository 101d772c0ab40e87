// Stand-in for PhotoView's IPhotoView (uk.co.senab.photoview, not served): the interface of a view that zooms
// its own image. The app only asks whether an ImageView is one, to leave its scale type alone.
package uk.co.senab.photoview;

public interface IPhotoView {
}
