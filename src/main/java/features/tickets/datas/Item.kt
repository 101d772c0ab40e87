/*
 * Parses a list entry (an id, an image, a title and a nested Nav) from a JsonReader. Like the
 * other adapters here, the data class is its own TypeAdapter and returns a newly built Item.
 */
package features.tickets.datas

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

data class Item(
    val id: Int = -1,
    val img: String = "",
    val title: String = "",
    val nav: Nav = Nav()
): TypeAdapter<Item>() {
    override fun write(out: JsonWriter?, value: Item?) {
        TODO("Not yet implemented")
    }

    override fun read(reader: JsonReader): Item {
        var id = -1
        var img = ""
        var title = ""
        var nav = Nav()
        reader.beginObject()
        // Every property of the object is read.
        while (reader.hasNext()) {
            // An absent "nav" or a JSON null leaves the empty Nav(). Its contents are parsed by a
            // new Gson instance, not by this method.
            when (reader.nextName()) {
                "id" -> id = reader.nextInt()
                "img" -> img = reader.nextString()
                "title" -> title = reader.nextString()
                "nav" -> nav = Gson().fromJson<Nav>(reader, Nav::class.java) ?: Nav()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return Item(id = id, img = img, title = title, nav = nav)
    }
}
