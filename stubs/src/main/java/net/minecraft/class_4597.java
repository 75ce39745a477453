// Stand-in for the game's vertex consumer provider (intermediary name class_4597) and its immediate
// source class_4598; nothing is buffered, each quad prints as it is completed.
package net.minecraft;

public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    class class_4598 implements class_4597 {
        @Override
        public class_4588 getBuffer(class_1921 layer) {
            return new class_4588(layer);
        }

        /** Draws what was queued: already printed. */
        public void method_22993() {
        }
    }
}
