/*
 * Steps a level through fixed values up to 2.0. Each level is mapped to a ratio and to a delay
 * factor by exact comparison, and any level not listed falls to the final branch.
 */
package com.quatelix.app.utils;

public class ScaleStep {
	public float level = 0.0f;

	public ScaleStep() {
		level = 0.1f;
	}

	public float getLevel() {
		return level;
	}

	public float getRatio()
	{
		float theRatio = 5.0f;
		
		// For example, level 0.5 gives 4.7, while level 2.0, which is listed nowhere, gives 5.3.
		if (level == 0.1f) {
			theRatio = 4f;
		} else if (level == 0.2f) {
			theRatio = 4.3f;
		} else if (level == 0.3f) {
			theRatio = 4.5f;
		} else if (level == 0.4f) {
			theRatio = 4.6f;
		} else if (level == 0.5f) {
			theRatio = 4.7f;
		} else if (level == 0.6f) {
			theRatio = 4.8f;
		}  else if (level == 0.8f) {
			theRatio = 4.9f;
		}  else if (level == 1) {
			theRatio = 5f;
		}  else if (level == 1.2f) {
			theRatio = 5.1f;
		}  else if (level == 1.5f) {
			theRatio = 5.2f;
		} else {
			theRatio = 5.3f;
		}
		
		return theRatio;
	}

	/**
	 * From 0.6 the level jumps to 0.8, 1.0, 1.2, 1.5 and then 2.0, and any other level gains 0.1f.
	 * At 2.0 the level is kept and false is returned.
	 */
	public boolean advanceLevel() {
		if (level == 2.0f) {
			return false;
		}

		if (level == 1.5f) {
			level = 2.0f;
			return true;
		}

		if (level == 1.2f) {
			level = 1.5f;
			return true;
		}

		if (level == 1.0f) {
			level = 1.2f;
			return true;
		}

		if (level == 0.8f) {
			level = 1.0f;
			return true;
		}
		
		if (level == 0.6f) {
			level = 0.8f;
			return true;
		}

		level = (this.level + 0.1f);
		return true;
	}

	/**
	 * The delay factor falls as the level rises, for example 5.76 at 0.1 down to 0.32 for 2.0 or
	 * any unlisted level.
	 */
	public float getDelayFactor() {
		float theDelayFactor = 0.0f;
		if (level == 0.1f) {
			theDelayFactor = 5.76f;
		} else if (level == 0.2f) {
			theDelayFactor = 3.04f;
		}  else if (level == 0.3f) {
			theDelayFactor = 1.84f;
		} else if (level == 0.4f) {
			theDelayFactor = 1.44f;
		} else if (level == 0.5f) {
			theDelayFactor = 1.20f;
		} else if (level == 0.6f) {
			theDelayFactor = 0.96f;
		}else if (level == 0.8f) {
			theDelayFactor = 0.72f;
		} else if (level == 1) {
			theDelayFactor = 0.6f;
		} else if (level == 1.2f) {
			theDelayFactor = 0.48f;
		} else if (level == 1.5f) {
			theDelayFactor = 0.4f;
		} else {
			theDelayFactor = 0.32f;
		}
		return theDelayFactor;
	}
}
