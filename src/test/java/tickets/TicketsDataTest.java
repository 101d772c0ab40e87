/*
 * Checks that the tickets screen's header and item readers fill their nested objects from JSON.
 * Each reader gets one object through a Gson JsonReader over a string, and its getters are then
 * read back.
 */
package tickets;

import static org.junit.Assert.assertEquals;

import com.google.gson.stream.JsonReader;
import features.tickets.datas.Header;
import features.tickets.datas.Item;
import java.io.StringReader;
import org.junit.Test;

/** The tickets screen's header and item readers. */
public class TicketsDataTest {
    @Test
    public void theHeadersCallToActionAndTheItemsNavigationAreRead() throws Exception {
        Header header = new Header().read(new JsonReader(new StringReader(
                "{\"id\":3,\"text\":\"Ingressos\",\"cta\":{\"title\":\"Comprar\",\"nav\":{\"t\":2,\"url\":\"https://example.org/a\"}}}")));
        assertEquals("Comprar", header.getCta().getTitle());
        assertEquals("https://example.org/a", header.getCta().getNav().getUrl());
        // The item's nav has "v" and "embed" instead of the header's "t" and "url", so the same
        // kind of field holds different keys; only v is checked.
        Item item = new Item().read(new JsonReader(new StringReader("{\"id\":4,\"title\":\"Setor norte\",\"nav\":{\"v\":9,\"embed\":\"e\"}}")));
        assertEquals(9, item.getNav().getV());
        assertEquals("Setor norte", item.getTitle());
    }
}
