/* Stand-in for LWUIT (see README): a soft command, named and numbered. */
package com.sun.lwuit;

public class Command {
    final String name;
    private final int id;

    public Command(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
