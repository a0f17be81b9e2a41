/* Stand-in for LWUIT (see README): a list shown as an implicit lcdui List. */
package com.sun.lwuit;

import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;
import com.sun.lwuit.list.DefaultListCellRenderer;
import com.sun.lwuit.list.DefaultListModel;

import java.util.Vector;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Displayable;

public class List extends Component {
    private final DefaultListModel model;
    private final Vector actionListeners = new Vector();
    private DefaultListCellRenderer renderer;
    private Object renderingPrototype;
    private int fixedSelection;
    private int selectedIndex;

    public List(DefaultListModel model) {
        this.model = model;
    }

    public void setListCellRenderer(DefaultListCellRenderer renderer) {
        this.renderer = renderer;
    }

    public void setRenderingPrototype(Object renderingPrototype) {
        this.renderingPrototype = renderingPrototype;
    }

    /**
     * Only stored in this stub, like the rendering prototype, unlike LWUIT, where both change how
     * the list scrolls and sizes its entries.
     */
    public void setFixedSelection(int fixedSelection) {
        this.fixedSelection = fixedSelection;
    }

    public void addActionListener(ActionListener listener) {
        actionListeners.addElement(listener);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Selects an entry, as the user chose it, and tells the action listeners. */
    void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < actionListeners.size(); i++) {
            ((ActionListener) actionListeners.elementAt(i)).actionPerformed(new ActionEvent(this));
        }
    }

    Displayable createScreen(String title) {
        String[] items = new String[model.getSize()];
        for (int i = 0; i < items.length; i++) {
            String number = renderer != null && renderer.isShowNumbers() ? (i + 1) + ". " : "";
            items[i] = number + model.getItemAt(i);
        }
        return new javax.microedition.lcdui.List(title, Choice.IMPLICIT, items, null);
    }
}
