// Stand-in for the game's block base, with its settings and the handlers the game calls.
package net.minecraft;

public abstract class class_4970 {
    final class_2251 settings;

    protected class_4970(class_2251 settings) {
        this.settings = settings;
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        return class_9062.field_47733;
    }

    protected class_265 method_9530(class_2680 state, class_1922 view, class_2338 pos, class_3726 context) {
        return class_259.method_1081(0, 0, 0, 1, 1, 1);
    }

    public static class class_2251 {
        private class_3620 mapColor;
        private float strength;
        private class_2498 sound;

        public static class_2251 method_9637() {
            return new class_2251();
        }

        /**
         * Copies only map colour, strength and sound; the game's copy also carries the other
         * settings, such as luminance.
         */
        public static class_2251 method_9630(class_4970 block) {
            return new class_2251().method_31710(block.settings.mapColor).method_9632(block.settings.strength).method_9626(block.settings.sound);
        }

        public class_2251 method_31710(class_3620 mapColor) {
            this.mapColor = mapColor;
            return this;
        }

        /**
         * Keeps a single value, while the game's strength sets both hardness and blast resistance
         * from it.
         */
        public class_2251 method_9632(float strength) {
            this.strength = strength;
            return this;
        }

        public class_2251 method_9626(class_2498 sound) {
            this.sound = sound;
            return this;
        }
    }
}
