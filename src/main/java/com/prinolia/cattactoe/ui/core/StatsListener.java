/*
 * Passes each GameData board event on to a GameStatsPanel by copying the event's players and games
 * counts into it.
 */
package com.prinolia.cattactoe.ui.core;

import com.prinolia.cattactoe.state.GameData;

final class StatsListener extends GameData.BoardListener {
    private GameStatsPanel panel;

    StatsListener(GameStatsPanel gameStatsPanel) {
        panel = gameStatsPanel;
    }

    @Override
    public final void onBoardEvent(GameData.BoardListener.BoardEvent boardEvent) {
        panel.setPlayersCount(boardEvent.getPlayersCount());
        panel.setGamesCount(boardEvent.getGamesCount());
    }
}
