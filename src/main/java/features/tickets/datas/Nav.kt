/*
 * Parses navigation data from a JsonReader: a track string, the integers v, t and p, an embed
 * string and a url. The data class doubles as its TypeAdapter.
 */
package features.tickets.datas

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class Nav(
    val track: String = "",
    val v: Int = -1,
    val t: Int = -1,
    val p: Int = -1,
    val embed: String = "",
    val url: String = ""
): TypeAdapter<Nav>() {
    override fun write(out: JsonWriter?, value: Nav?) {
        TODO("Not yet implemented")
    }

    override fun read(reader: JsonReader): Nav {
        var track = ""
        // Integers that are not set stay at -1, and strings that are not set stay at "". These
        // match the constructor defaults.
        var v = -1
        var t = -1
        var p = -1
        var embed = ""
        var url = ""
        reader.beginObject()
        // Every property of the object is read.
        while (reader.hasNext()) {
        when (reader.nextName()) {
            "track" -> track = reader.nextString()
            "v" -> v = reader.nextInt()
            "t" -> t = reader.nextInt()
            "p" -> p = reader.nextInt()
            "embed" -> embed = reader.nextString()
            "url" -> url = reader.nextString()
            else -> reader.skipValue()
        }
        }
        reader.endObject()
        // The arguments are positional, so their order must follow the constructor's parameter
        // order.
        return Nav(track, v, t, p, embed, url)
    }
}
