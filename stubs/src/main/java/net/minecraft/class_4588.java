// Stand-in for the game's vertex consumer (intermediary name class_4588): prints each quad's texture
// and its four corners after the matrix.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

public class class_4588 {
    private final class_1921 layer;
    private final List<String> corners = new ArrayList<>();

    public class_4588(class_1921 layer) {
        this.layer = layer;
    }

    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        Vector3f corner = matrix.transformPosition(new Vector3f(x, y, z));
        corners.add(String.format("(%.2f %.2f %.2f)", corner.x, corner.y, corner.z));
        if (corners.size() == 4) {
            System.out.println("quad " + layer.texture() + " " + String.join(" ", corners));
            corners.clear();
        }
        return this;
    }

    /**
     * Colour, texture and light are dropped here; the game's consumer writes them into the current
     * vertex.
     */
    public class_4588 method_39415(int color) {
        return this;
    }

    public class_4588 method_22913(float u, float v) {
        return this;
    }

    public class_4588 method_60803(int light) {
        return this;
    }
}
