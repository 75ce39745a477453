// Stand-in for the game's resource manager (intermediary name class_3300): a resource is the
// class-path file assets/<namespace>/<path>.
package net.minecraft;

import java.net.URL;
import java.util.Optional;

public class class_3300 {
    public Optional<URL> method_14486(class_2960 id) {
        return Optional.ofNullable(ClassLoader.getSystemResource("assets/" + id.method_12836() + "/" + id.method_12832()));
    }
}
