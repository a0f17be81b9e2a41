/* Stand-in for LWUIT (see README): keeps the installed theme's props. */
package com.sun.lwuit.plaf;

import java.util.Hashtable;

public class UIManager {
    private static final UIManager INSTANCE = new UIManager();
    private Hashtable themeProps = new Hashtable();

    public static UIManager getInstance() {
        return INSTANCE;
    }

    /**
     * Only stores the props; LWUIT restyles its components from them.
     */
    public void setThemeProps(Hashtable themeProps) {
        this.themeProps = themeProps;
    }
}
