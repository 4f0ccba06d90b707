/*
 * Maps the numeric turn type of a route instruction to a manoeuvre with day and night icons.
 * Companion.fromTurnType scans the constants linearly, and getImageDescription picks the icon for
 * the display mode. The Companion instance holds the lookup, so callers write
 * InstructionStep.Companion.fromTurnType.
 */
package com.ixrefen.v2.map.ui.navigation;

import com.map.goong.v2.R;

/**
 * The manoeuvre of a route instruction, read from its turn_type
 * (-98 u-turn, -7 keep left, -3 sharp left, -2 left, -1 slight left, 0 straight,
 * 1 slight right, 2 right, 3 sharp right, 7 keep right, 4 destination, 5 waypoint, 6 roundabout).
 */
public enum InstructionStep {
    UTurn(-98, R.drawable.ic_step_uturn, R.drawable.ic_step_uturn_night),
    /**
     * Keep left reuses the slight-left icons, so these two steps look the same; KeepRight does the
     * same with slight right.
     */
    KeepLeft(-7, R.drawable.ic_step_slight_left, R.drawable.ic_step_slight_left_night),
    SharpLeft(-3, R.drawable.ic_step_sharp_left, R.drawable.ic_step_sharp_left_night),
    Left(-2, R.drawable.ic_step_left, R.drawable.ic_step_left_night),
    SlightLeft(-1, R.drawable.ic_step_slight_left, R.drawable.ic_step_slight_left_night),
    Straight(0, R.drawable.ic_step_straight, R.drawable.ic_step_straight_night),
    SlightRight(1, R.drawable.ic_step_slight_right, R.drawable.ic_step_slight_right_night),
    Right(2, R.drawable.ic_step_right, R.drawable.ic_step_right_night),
    SharpRight(3, R.drawable.ic_step_sharp_right, R.drawable.ic_step_sharp_right_night),
    KeepRight(7, R.drawable.ic_step_slight_right, R.drawable.ic_step_slight_right_night),
    Destination(4, R.drawable.ic_step_destination, R.drawable.ic_step_destination_night),
    /**
     * Waypoint shares the destination icons.
     */
    Waypoint(5, R.drawable.ic_step_destination, R.drawable.ic_step_destination_night),
    Roundabout(6, R.drawable.ic_step_roundabout, R.drawable.ic_step_roundabout_night);

    public static final Companion Companion = new Companion();

    private final int turnType;
    private final int dayIcon;
    private final int nightIcon;

    InstructionStep(int turnType, int dayIcon, int nightIcon) {
        this.turnType = turnType;
        this.dayIcon = dayIcon;
        this.nightIcon = nightIcon;
    }

    /**
     * Without an argument, the day icon is returned.
     */
    public int getImageDescription() {
        return getImageDescription(false);
    }

    public int getImageDescription(boolean nightMode) {
        return nightMode ? nightIcon : dayIcon;
    }

    public static final class Companion {
        private Companion() {
        }

        public InstructionStep fromTurnType(int turnType) {
            for (InstructionStep step : values()) {
                if (step.turnType == turnType) {
                    return step;
                }
            }
            // Unknown turn types fall back to Straight instead of failing; e.g. a turn type of 8
            // matches no constant and yields Straight.
            return Straight;
        }
    }
}
