/*
 * Reads float attributes from a vector XML element and collects the configuration-change flags of
 * every TypedArray it reads from. Equality and hashing use only the parser and those collected
 * flags.
 */
package vector

import android.content.res.TypedArray
import android.content.res.XmlResourceParser
import com.google.android.datatransport.runtime.scheduling.persistence.PreferencesStore
import org.xmlpull.v1.XmlPullParser
import androidx.core.content.res.TypedArrayUtils as AttributeUtils

class AndroidVectorParser(
    xmlParser: XmlResourceParser
) {
    val xmlParser: XmlPullParser = xmlParser
    var config: Int = 0
    val buffer: PreferencesStore = PreferencesStore(18, false)

    init {
        buffer.b = FloatArray(64)
    }

    /**
     * Returns defaultValue when the parser's current element lacks attributeName. In both cases it
     * merges the TypedArray's changingConfigurations into config.
     */
    fun getFloatAttribute(
        typedArray: TypedArray,
        attributeName: String,
        index: Int,
        defaultValue: Float
    ): Float {
        val value = if (AttributeUtils.hasAttribute(xmlParser, attributeName)) {
            typedArray.getFloat(index, defaultValue)
        } else {
            defaultValue
        }

        addConfigChanges(typedArray.changingConfigurations)
        return value
    }

    fun addConfigChanges(configChanges: Int) {
        // Flags are only added with a bitwise or and never cleared. For example, 0x1 then 0x4
        // leaves 0x5.
        config = config or configChanges
    }

    /**
     * buffer takes no part in equality, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AndroidVectorParser) return false

        return xmlParser == other.xmlParser &&
                config == other.config
    }

    override fun hashCode(): Int {
        var result = xmlParser.hashCode()
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String {
        return "AndroidVectorParser" + "(" +
                "xmlParser=$xmlParser, " +
                "config=$config" +
                ")"
    }
}
