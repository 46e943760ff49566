package com.quavoto.plugins;

import com.quavoto.plugin.inf.ActivityCycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the game's ActivityCycle listeners in the order they were registered.
 */
public class CycleManager {
    private static final List<ActivityCycle> activityCycles = new ArrayList<>();

    public static void addActivityCycle(ActivityCycle activityCycle) {
        // Duplicates are kept, so a listener added twice is called twice.
        activityCycles.add(activityCycle);
    }

    public static List<ActivityCycle> getActivityCycles() {
        // Returns the live list, not a copy, so clearing it drops every listener.
        return activityCycles;
    }
}
