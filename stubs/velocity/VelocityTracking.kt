// Stand-in for Compose's velocity tracker under the name the merged screen lambda imports: the app's
// velocity tracker stand-in serves.
package velocity

typealias VelocityTracking = app.velocity.VelocityTracker
