// Stand-in for Play Core's split-install context holder: the context the component works in.
package contexts

import android.content.Context

class SplitContext(val context: Context, val flag: Boolean)
