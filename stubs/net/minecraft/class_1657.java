// Stand-in for the game's player: what it holds in its main hand and whether it sneaks.
package net.minecraft;

public class class_1657 {
    private final class_1799 mainHand;
    private final boolean sneaking;

    public class_1657(class_1799 mainHand, boolean sneaking) {
        this.mainHand = mainHand;
        this.sneaking = sneaking;
    }

    public class_1799 method_6047() {
        return mainHand;
    }

    public boolean method_5715() {
        return sneaking;
    }
}
