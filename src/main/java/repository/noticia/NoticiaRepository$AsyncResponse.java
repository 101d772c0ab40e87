/*
 * Marker callback type for NoticiaRepository responses that declares no methods.
 */
package repository.noticia;

public interface NoticiaRepository$AsyncResponse {
    }
