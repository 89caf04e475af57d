// Stand-in for the game's quad factory: bakes one face of a model element.
package net.minecraft;

import org.joml.Vector3f;

public class class_796 {
    public class_777 method_3468(Vector3f from, Vector3f to, class_783 face, class_1058 sprite, class_2350 side, class_3665 settings, class_789 rotation, boolean shade) {
        return new class_777(side, sprite);
    }
}
