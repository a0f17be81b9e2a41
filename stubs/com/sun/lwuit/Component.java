/* Stand-in for LWUIT (see README): what a Form holds. */
package com.sun.lwuit;

import javax.microedition.lcdui.Displayable;

public abstract class Component {

    /** Builds the MIDP screen that shows this component under the form's title. */
    abstract Displayable createScreen(String title);
}
