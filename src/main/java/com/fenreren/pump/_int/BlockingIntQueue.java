/*
 * A queue of ints whose poll may block and throw InterruptedException.
 */
package com.fenreren.pump._int;

public interface BlockingIntQueue {
	int poll() throws InterruptedException;

	boolean add(int value);

	boolean offer(int value);
}
