// Stand-in for the game renderer (intermediary name class_757): rendering the world updates the
// camera and prints its position; the world itself is not drawn.
package net.minecraft;

public class class_757 {
    public void method_3188(float tickDelta, long limitTime, class_4587 matrices) {
        class_310 client = class_310.method_1551();
        class_4184 camera = client.method_1561().field_4686;
        camera.method_19321(client.field_1687, client.field_1724, client.thirdPerson, false, tickDelta);
        System.out.println("camera " + camera.method_19326());
    }
}
