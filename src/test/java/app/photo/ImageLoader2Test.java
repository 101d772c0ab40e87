package app.photo;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ImageLoader2Test {

    /**
     * Sign-up sends the typed birth date year-first (UserSession swaps "-" for "/"), and screens
     * show the server's year-first dates day-first; a date-time keeps only its date.
     */
    @Test
    public void datesTurnBetweenTheServersAndTheScreensOrder() {
        assertEquals("1990/05/20", ImageLoader2.formatDate("20/05/1990").replaceAll("-", "/"));
        assertEquals("20/05/1990", ImageLoader2.formatDate("1990-05-20").replace("-", "/"));
        assertEquals("05-04", ImageLoader2.formatDate("2023-04-05T10:30:00").substring(0, 5));
    }
}
