/*
 * Callbacks the game view uses to report countdown expiry, remaining seconds and step count.
 */
package com.velvitra.finder;

public interface GameLoopLinster {
	public void onState(int state);
	public void onTime(int time);
	public void onSor(int sor);
}
