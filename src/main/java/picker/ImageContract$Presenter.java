/*
 * Package-private presenter interface for the image picker, with no members.
 */
package picker;

interface ImageContract$Presenter {
}
