/* Stand-in for LWUIT (see README): text shown as a StringItem on an lcdui Form. */
package com.sun.lwuit;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

public class TextArea extends Component {
    private final int rows;
    private final int columns;
    private boolean editable = true;
    private boolean growByContent = true;
    private int alignment;
    private String text = "";

    public TextArea(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setGrowByContent(boolean growByContent) {
        this.growByContent = growByContent;
    }

    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    public void setText(String text) {
        this.text = text;
    }

    /** A text area that does not grow with its text scrolls it instead. */
    public boolean isScrollableY() {
        return !growByContent;
    }

    /**
     * Always read-only, whatever setEditable says; LWUIT lets users edit an editable area.
     */
    Displayable createScreen(String title) {
        javax.microedition.lcdui.Form screen = new javax.microedition.lcdui.Form(title);
        StringItem item = new StringItem(null, text);
        // Alignment 1 is centre.
        if (alignment == 1) {
            item.setLayout(Item.LAYOUT_CENTER);
        }
        screen.append(item);
        return screen;
    }
}
