/*
 * Marker callback type for AudioTecaRepository home responses, with no methods.
 */
package repository.audioteca;

public interface AudioTecaRepository$AsyncResponseHome {
    }
