/*
 * Reads and executes ints in a loop until stop clears the volatile flag; other failures go to
 * crash, which stops the loop by default.
 */
package com.fenreren.pump._int;

import com.fenreren.pump.Pump;

public abstract class IntPump implements Pump {
	private volatile boolean isRunning = true;

	@Override
	public void run() {
		// The flag is checked only between items, so a blocked read delays stopping until it
		// returns or is interrupted.
		while (isRunning)
			try {
				int data = read();
				execute(data);
			} catch (InterruptedException e) {
				// interrupted: loop again and recheck isRunning
			} catch (Throwable e) {
				crash(e);
			}
	}

	@Override
	public void stop() {
		isRunning = false;
	}

	public abstract int read() throws InterruptedException;

	protected abstract void execute(int data) throws InterruptedException;
	
	protected void crash(Throwable throwable) {
		stop();
		throwable.printStackTrace();
	}
}
