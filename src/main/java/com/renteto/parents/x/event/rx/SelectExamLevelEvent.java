package com.renteto.parents.x.event.rx;

/**
 * An exam level was picked.
 */
public class SelectExamLevelEvent {
    public String levelId;

    public SelectExamLevelEvent(String levelId) {
        this.levelId = levelId;
    }
}
