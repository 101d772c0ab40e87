package media

/**
 * Where a picked image comes from, as the source dialog reports it.
 */
enum class ImageSource {
    CAMERA,
    GALLERY
}
