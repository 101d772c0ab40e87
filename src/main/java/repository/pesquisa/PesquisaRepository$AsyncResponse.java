/*
 * Marker callback type for PesquisaRepository responses that declares no methods.
 */
package repository.pesquisa;

public interface PesquisaRepository$AsyncResponse {
    }
