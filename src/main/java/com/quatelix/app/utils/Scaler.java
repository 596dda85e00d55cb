/*
 * Multiplies a width by a stored factor and truncates the result, so 101 at scale 0.5 gives 50.
 */
package com.quatelix.app.utils;

public class Scaler {
	private float scale = 0;
	public Scaler()
	{
		scale = 0.0f;
	}
	
	public void setScale(float scaler)
	{
		scale = scaler;
	}
	
	public int scaleValue(float width)
	{
		return (int)(width*scale);
	}
}
