/*
 * Parses a call-to-action object, a title plus a nested Nav, from a Gson JsonReader by matching
 * property names. The data class is its own TypeAdapter, so any instance can build a new Cta.
 */
package features.tickets.datas

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class Cta(
    val title: String = "",
    val nav: Nav = Nav()
): TypeAdapter<Cta>() {
    override fun write(out: JsonWriter?, value: Cta?) {
        TODO("Not yet implemented")
    }

    override fun read(reader: JsonReader): Cta {
        var title = ""
        // These start at the constructor defaults, so a missing property keeps "" or an empty Nav.
        // A JSON null for "nav" also falls back to Nav().
        var nav = Nav()
        reader.beginObject()
        // Every property of the object is read; unknown ones are skipped.
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "title" -> title = reader.nextString()
                "nav" -> nav = Gson().fromJson<Nav>(reader, Nav::class.java) ?: Nav()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return Cta(title = title, nav = nav)
    }
}
