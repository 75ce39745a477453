// Stand-in for the game's MouseHandler: the pointer in GUI coordinates and the buttons held.
package net.minecraft.client;

public class MouseHandler {
    public double x, y;
    private final boolean[] pressed = new boolean[2];

    public void setPressed(int button, boolean down) {
        if (button >= 0 && button < pressed.length) pressed[button] = down;
    }

    public boolean isLeftPressed() {
        return pressed[0];
    }

    public boolean isRightPressed() {
        return pressed[1];
    }
}
