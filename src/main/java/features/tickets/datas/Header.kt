/*
 * Parses a header block (an id, an image, a background, text and a nested Cta) from a JsonReader.
 * The data class acts as its own TypeAdapter and hands the nested call-to-action to a new Gson
 * instance.
 */
package features.tickets.datas

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class Header(
    val id: Int = -1,
    val img: String = "",
    val bg: String = "",
    val text: String = "",
    val cta: Cta = Cta()
): TypeAdapter<Header>() {
    override fun write(out: JsonWriter?, value: Header?) {
        TODO("Not yet implemented")
    }

    override fun read(reader: JsonReader): Header {
        // The defaults match the constructor's, so a missing "id" gives -1 and missing strings
        // stay empty.
        var id = -1
        var img = ""
        var bg = ""
        var text = ""
        var cta = Cta()
        reader.beginObject()
        // Every property of the object is read.
        while (reader.hasNext()) {
            when (reader.nextName()) {
                "id" -> id = reader.nextInt()
                "img" -> img = reader.nextString()
                "bg" -> bg = reader.nextString()
                "text" -> text = reader.nextString()
                "cta" -> cta = Gson().fromJson<Cta>(reader, Cta::class.java) ?: Cta()
                else -> reader.skipValue()
            }
        }
        // This consumes the closing brace, leaving the caller's reader just past this object.
        reader.endObject()
        return Header(id = id, img = img, bg = bg, text = text, cta = cta)
    }
}
