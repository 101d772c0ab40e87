package features.tickets.datas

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

    /**
     * Expects an object at the reader's position; beginObject throws IllegalStateException on a
     * JSON null or any other token.
     */
    override fun read(reader: JsonReader): Cta {
        var title = ""
        reader.beginObject()
        // Only the first property of the object is read.
        when (reader.nextName()) {
            "title" -> title = reader.nextString()
            else -> reader.skipValue()
        }
        reader.endObject()
        return Cta(title = title)
    }
}
