// Stand-in for the game's item stack.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public boolean method_31573(class_6862<class_1792> tag) {
        return tag.contains(item);
    }
}
