package appcontext

import android.content.Context

/**
 * The component the service factory builds around the context it resolved.
 */
class ContextComponent(val context: Context)
