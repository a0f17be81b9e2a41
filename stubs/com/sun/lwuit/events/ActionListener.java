/* Stand-in for LWUIT (see README): told of a chosen command or list entry. */
package com.sun.lwuit.events;

public interface ActionListener {
    void actionPerformed(ActionEvent ae);
}
