/* Stand-in for LWUIT (see README): what was acted on, a command or a list. */
package com.sun.lwuit.events;

import com.sun.lwuit.Command;

public class ActionEvent {
    private final Object source;

    public ActionEvent(Object source) {
        this.source = source;
    }

    /** The command chosen, or null where the event comes from a list. */
    public Command getCommand() {
        return source instanceof Command ? (Command) source : null;
    }
}
