/*
 * Bounded ring buffer of ints shared by threads under the array's monitor: poll waits while it is
 * empty, and offer returns false when it is full or stores the value and wakes one waiting poller.
 */
package com.fenreren.pump._int;

public class FIFOIntQueue implements BlockingIntQueue {
	protected final int[] buffer;
	protected int ptrBegin;
	protected int ptrEnd;

	public FIFOIntQueue(int size) {
		// One slot always stays empty so that ptrBegin == ptrEnd means empty; a size of 3 gives a
		// 4-slot array holding at most 3 values.
		buffer = new int[size + 1];
	}

	@Override
	public int poll() throws InterruptedException {
		int data;
		synchronized (buffer) {
			while (ptrBegin == ptrEnd)
				// block until notified that data is available
				buffer.wait();
			data = buffer[ptrBegin];
			buffer[ptrBegin] = 0;
			ptrBegin = (ptrBegin + 1) % buffer.length;
		}
		return data;
	}

	@Override
	public boolean add(int value) {
		if (!offer(value))
			throw new IllegalStateException();
		return true;
	}

	@Override
	public boolean offer(int value) {
		synchronized (buffer) {
			int nextEnd = (ptrEnd + 1) % buffer.length;
			if (nextEnd == ptrBegin)
				// queue is full
				return false;
			buffer[ptrEnd] = value;
			ptrEnd = nextEnd;
			// notify thread waiting for data
			buffer.notify();
			return true;
		}
	}
}
