// Stand-in for the loader API's convention tags: an item tag in the "c" namespace.
package net.fabricmc.fabric.impl.tag.convention.v2;

import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_6862;

public final class TagRegistration<T> {
    public static final TagRegistration<class_1792> ITEM_TAG = new TagRegistration<>();

    public class_6862<T> registerC(String path) {
        return new class_6862<>(class_2960.method_60655("c", path));
    }
}
