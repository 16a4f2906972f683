/*
 * Lists the toolbar styles that screens choose from. Each constant sets whether the toolbar is
 * dark and which optional background it uses, and the has methods tell callers whether an id is
 * set before they use it.
 */
package org.rferl.misc;

import org.rferl.ru.R;

public class ToolbarConfig {
    /**
     * One toolbar style a screen: dark or light, with a background drawable, an extra
     * background colour or neither (0).
     */
    public enum Screens {
        HOME(false, 0, 0),
        LIGHT(false, 0, R.color.lightScreenToolbarColor),
        DARK(true, 0, 0),
        PLAYER(true, R.drawable.player_toolbar_background, 0);

        private final boolean darkToolbar;
        private final int backgroundResourceId;
        private final int backgroundColorId;

        Screens(boolean darkToolbar, int backgroundResourceId, int backgroundColorId) {
            this.darkToolbar = darkToolbar;
            this.backgroundResourceId = backgroundResourceId;
            this.backgroundColorId = backgroundColorId;
        }

        public boolean isDarkToolbar() {
            return darkToolbar;
        }

        /**
         * 0 serves as the "none" value; only PLAYER has a drawable, and only LIGHT has an extra
         * colour.
         */
        public boolean hasBackgroundResource() {
            return backgroundResourceId != 0;
        }

        public int getBackgroundResourceId() {
            return backgroundResourceId;
        }

        public boolean hasExtraBackgroundColor() {
            return backgroundColorId != 0;
        }

        public int getBackgroundColorId() {
            return backgroundColorId;
        }
    }
}
