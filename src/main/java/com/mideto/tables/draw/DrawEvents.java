package com.mideto.tables.draw;

/**
 * What a draw screen is told by its pages, menu and dialog.
 */
public interface DrawEvents {

    /**
     * Implemented by the draw screen; DrawController calls showDrawDialog from the menu.
     */
    interface Listener {

        void refreshTables();

        void onMessage(String message);

        void showDrawDialog();

        void resetDraw();

        void onToggle(boolean opened);
    }
}
