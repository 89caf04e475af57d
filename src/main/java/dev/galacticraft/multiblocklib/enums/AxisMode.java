/*
 * Display mode of an axis, changed by clicks and serialized by its lowercase name.
 */
package dev.galacticraft.multiblocklib.enums;

import java.util.Locale;

import net.minecraft.class_3542;

    public enum AxisMode implements class_3542 {
        SOLID,
        TRANSLUCENT,
        VALVE_INPUT,
        VALVE_OUTPUT;

        public boolean isValve() {
            return this == VALVE_INPUT || this == VALVE_OUTPUT;
        }

        public AxisMode onRightClick() {
            // Toggles SOLID and TRANSLUCENT; either valve mode falls back to SOLID.
            return this == SOLID ? TRANSLUCENT : this == TRANSLUCENT ? SOLID : SOLID;
        }

        public AxisMode onShiftRightClick() {
            // Swaps the two valve modes; SOLID or TRANSLUCENT becomes VALVE_INPUT.
            return this == VALVE_INPUT ? VALVE_OUTPUT : this == VALVE_OUTPUT ? VALVE_INPUT : VALVE_INPUT;
        }

        @Override
        public String method_15434() {
            // For example, VALVE_INPUT serializes as "valve_input".
            return this.name().toLowerCase(Locale.ROOT);
        }
    }
