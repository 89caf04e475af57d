/*
 * Declares one item tag for wrenches, created through Fabric's convention tag helper with the path
 * tools/wrench.
 */
package dev.galacticraft.multiblocklib.data;

import net.fabricmc.fabric.impl.tag.convention.v2.TagRegistration;
import net.minecraft.class_1792;
import net.minecraft.class_6862;

public class CustomTags {
    public static final class_6862<class_1792> TOOLS_WRENCH = TagRegistration.ITEM_TAG.registerC("tools/wrench");
}
