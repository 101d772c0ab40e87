package elenco;

import java.util.ArrayList;

import data.ElencoData;
import data.ElencoPosData;

/**
 * A loaded roster: its title, the positions it is grouped by and the players.
 */
public final class ElencoResult {
    public final String title;
    public final ArrayList<ElencoPosData> positions;
    public final ArrayList<ElencoData> players;

    public ElencoResult(String title, ArrayList<ElencoPosData> positions, ArrayList<ElencoData> players) {
        this.title = title;
        this.positions = positions;
        this.players = players;
    }
}
