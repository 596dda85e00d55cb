/*
 * Checks ScaleStep's level table and how it drives Scaler. The first test walks all eleven levels,
 * 0.1 to 2.0, with their ratios 4 to 5.3. The second requires the delay factor to fall at every
 * step, so that 100 scaled by it is smaller at the last level than at the first.
 */
package com.quatelix.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScaleStepTest {

    @Test
    public void levelsClimbTheTableAndStopAtTwo() {
        ScaleStep step = new ScaleStep();
        float[] levels = {0.1f, 0.2f, 0.3f, 0.4f, 0.5f, 0.6f, 0.8f, 1.0f, 1.2f, 1.5f, 2.0f};
        float[] ratios = {4f, 4.3f, 4.5f, 4.6f, 4.7f, 4.8f, 4.9f, 5f, 5.1f, 5.2f, 5.3f};
        for (int i = 0; i < levels.length; i++) {
            assertEquals(levels[i], step.getLevel(), 0f);
            assertEquals(ratios[i], step.getRatio(), 0f);
            // The eleventh call, made at 2.0, must answer false and leave the level where it is.
            assertEquals(i < levels.length - 1, step.advanceLevel());
        }
        assertEquals(2.0f, step.getLevel(), 0f);
    }

    @Test
    public void optotypeShrinksAsTheLevelGrows() {
        ScaleStep step = new ScaleStep();
        Scaler scaler = new Scaler();
        scaler.setScale(step.getDelayFactor());
        int first = scaler.scaleValue(100);
        float last = step.getDelayFactor();
        while (step.advanceLevel()) {
            assertTrue(step.getDelayFactor() < last);
            last = step.getDelayFactor();
        }
        scaler.setScale(last);
        assertTrue(scaler.scaleValue(100) < first);
        assertFalse(step.advanceLevel());
    }
}
