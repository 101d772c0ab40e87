// Stand-in name for the pre-draw listener coil's view size resolver waits on: the platform's listener type.
package sizing

typealias PreDrawCallback = android.view.ViewTreeObserver.OnPreDrawListener
