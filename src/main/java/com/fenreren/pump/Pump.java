/*
 * A runnable task that can also be asked to stop.
 */
package com.fenreren.pump;

public interface Pump extends Runnable {
	void stop();
}
