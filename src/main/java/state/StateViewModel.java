package state;

import androidx.lifecycle.y_2;

import base.BaseViewModel;

/**
 * Shared by the main menu and its screens for the menu's messages: statusData is the gate (true
 * while a message may show) and resultData the message to show. Both are made by the first
 * screen that needs them.
 */
public final class StateViewModel extends BaseViewModel {
    public y_2 statusData;
    public y_2 resultData;
}
