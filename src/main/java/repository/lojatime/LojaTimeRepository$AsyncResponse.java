/*
 * Marker callback type for LojaTimeRepository responses that declares no methods.
 */
package repository.lojatime;

public interface LojaTimeRepository$AsyncResponse {
    }
