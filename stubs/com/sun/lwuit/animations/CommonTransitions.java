/* Stand-in for LWUIT (see README): a transition the form keeps; no animation is drawn. */
package com.sun.lwuit.animations;

public class CommonTransitions {
    private final int duration;

    private CommonTransitions(int duration) {
        this.duration = duration;
    }

    public static CommonTransitions createFade(int duration) {
        return new CommonTransitions(duration);
    }
}
