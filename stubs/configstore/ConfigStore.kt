// Stands in for Firebase Remote Config's cache client and config container under the names the code gives them:
// a container holds the parameter values, the rollouts metadata and the template version; a cache holds the
// container last put in it.
package configstore

import org.json.JSONArray
import org.json.JSONObject

class ConfigSnapshot(
    @JvmField val configs: JSONObject,
    @JvmField val rolloutsMetadata: JSONArray,
    @JvmField val templateVersion: Long
)

class ConfigCache {
    @Volatile
    private var cached: ConfigSnapshot? = null

    fun put(snapshot: ConfigSnapshot?) {
        cached = snapshot
    }

    /** The container last put, or null when none was. */
    fun getCached(): ConfigSnapshot? = cached
}
