// Stand-in for the game's client world (intermediary name class_638): its players.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_638 implements class_1922 {
    private final List<class_1657> players = new ArrayList<>();

    public List<class_1657> method_18456() {
        return players;
    }
}
