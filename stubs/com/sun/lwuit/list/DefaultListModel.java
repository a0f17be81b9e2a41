/* Stand-in for LWUIT (see README): a list's entries. */
package com.sun.lwuit.list;

public class DefaultListModel {
    private final Object[] items;

    public DefaultListModel(Object[] items) {
        this.items = items;
    }

    public int getSize() {
        return items.length;
    }

    public Object getItemAt(int index) {
        return items[index];
    }
}
