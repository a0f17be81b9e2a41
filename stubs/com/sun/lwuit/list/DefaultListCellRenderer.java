/* Stand-in for LWUIT (see README): whether a list numbers its entries. */
package com.sun.lwuit.list;

public class DefaultListCellRenderer {
    private boolean showNumbers = true;

    public void setShowNumbers(boolean showNumbers) {
        this.showNumbers = showNumbers;
    }

    public boolean isShowNumbers() {
        return showNumbers;
    }
}
