/* Stand-in for LWUIT (see README): a form shown on the MIDlet's lcdui Display. */
package com.sun.lwuit;

import com.sun.lwuit.animations.CommonTransitions;
import com.sun.lwuit.events.ActionEvent;
import com.sun.lwuit.events.ActionListener;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

public class Form {
    private final String title;
    private final Vector commands = new Vector();
    private ActionListener commandListener;
    private CommonTransitions transitionOut;
    /** Each of the MIDlet's forms holds one component. */
    private Component component;
    private boolean scrollableX;
    private boolean scrollableY;
    private boolean smoothScrolling;

    public Form(String title) {
        this.title = title;
    }

    public void setTransitionOutAnimator(CommonTransitions transitionOut) {
        this.transitionOut = transitionOut;
    }

    public void addCommand(Command command) {
        commands.addElement(command);
    }

    public void setCommandListener(ActionListener commandListener) {
        this.commandListener = commandListener;
    }

    public void addComponent(Component component) {
        // This stub keeps only the last component added, unlike LWUIT, where a Form holds every
        // component added to it.
        this.component = component;
    }

    public void setScrollableX(boolean scrollableX) {
        this.scrollableX = scrollableX;
    }

    public void setScrollableY(boolean scrollableY) {
        this.scrollableY = scrollableY;
    }

    public void setSmoothScrolling(boolean smoothScrolling) {
        this.smoothScrolling = smoothScrolling;
    }

    /** Puts the form on the MIDlet's display, each command as a soft command. */
    public void show() {
        // Unlike LWUIT, which paints its own forms, this stub builds an lcdui screen, and the
        // transition and scroll settings stored above have no effect.
        Displayable screen = component.createScreen(title);
        final Hashtable softCommands = new Hashtable();
        for (int i = 0; i < commands.size(); i++) {
            Command command = (Command) commands.elementAt(i);
            javax.microedition.lcdui.Command softCommand = new javax.microedition.lcdui.Command(
                    command.name, javax.microedition.lcdui.Command.SCREEN, i + 1);
            softCommands.put(softCommand, command);
            screen.addCommand(softCommand);
        }
        screen.setCommandListener(new CommandListener() {
            public void commandAction(javax.microedition.lcdui.Command c, Displayable d) {
                if (c == javax.microedition.lcdui.List.SELECT_COMMAND) {
                    ((List) component).select(((javax.microedition.lcdui.List) d).getSelectedIndex());
                } else if (commandListener != null) {
                    commandListener.actionPerformed(new ActionEvent(softCommands.get(c)));
                }
            }
        });
        javax.microedition.lcdui.Display.getDisplay(Display.midlet).setCurrent(screen);
    }
}
