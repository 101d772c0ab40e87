/*
 * A single callback carrying the data of the game that was clicked.
 */
package pager;

import data.PartidaData;

public interface NextGamePageAdapter$Listener {
    void onGameClick(PartidaData partidaData);
}
