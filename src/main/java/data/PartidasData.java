/*
 * Wraps a list of PartidaData that stays null until the first addPartida or setPartidas call.
 */
package data;

import java.util.ArrayList;
import java.util.List;

public class PartidasData {

    private List<PartidaData> partidas;

    /**
     * Creates an ArrayList on the first call when partidas is null, then appends; a list given to
     * setPartidas is appended to directly, so it must support add.
     */
    public void addPartida(PartidaData partidaData) {
        if (partidas != null) {
            partidas.add(partidaData);
        } else {
            partidas = new ArrayList<>();
            partidas.add(partidaData);
        }
    }

    public List<PartidaData> getPartidas() {
        return partidas;
    }

    public void setPartidas(List<PartidaData> partidas) {
        this.partidas = partidas;
    }
}
