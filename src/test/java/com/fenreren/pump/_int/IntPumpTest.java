/*
 * Tests a three-slot FIFO int queue and a pump that reads from one queue and records executed
 * values in another. They check order, capacity, stopping a blocked pump, and that a failing
 * execute ends run.
 */
package com.fenreren.pump._int;

import static org.junit.Assert.*;

import org.junit.Test;

public class IntPumpTest {
	private final FIFOIntQueue queue = new FIFOIntQueue(3);
	private final FIFOIntQueue executed = new FIFOIntQueue(3);
	private final IntPump pump = new IntPump() {
		@Override
		public int read() throws InterruptedException {
			return queue.poll();
		}

		@Override
		protected void execute(int data) {
			// Negative values throw, so a test can see how run reacts to a failing execute.
			if (data < 0)
				throw new IllegalArgumentException();
			executed.add(data);
		}
	};

	@Test(timeout = 1000)
	public void queueKeepsOrderAndBound() throws InterruptedException {
		for (int value = 1; value <= 3; value++)
			assertTrue(queue.offer(value));
		// With all three slots full, offer is expected to return false, while add throws
		// IllegalStateException.
		assertFalse(queue.offer(4));
		assertThrows(IllegalStateException.class, () -> queue.add(4));
		for (int value = 4; value <= 7; value++) {
			assertEquals(value - 3, queue.poll());
			queue.add(value);
		}
		for (int value = 5; value <= 7; value++)
			assertEquals(value, queue.poll());
	}

	@Test(timeout = 1000)
	public void pumpExecutesValuesFromAnotherThreadUntilStopped() throws InterruptedException {
		Thread thread = new Thread(pump);
		thread.start();
		// Wait until the pump blocks on the empty queue before feeding it values.
		while (thread.getState() != Thread.State.WAITING)
			Thread.yield();
		for (int value = 1; value <= 3; value++)
			queue.add(value);
		for (int value = 1; value <= 3; value++)
			assertEquals(value, executed.poll());
		while (thread.getState() != Thread.State.WAITING)
			Thread.yield();
		pump.stop();
		// After stop, the interrupt wakes the blocked read so run can return and join finishes.
		thread.interrupt();
		thread.join();
	}

	@Test(timeout = 1000)
	public void stopBeforeRunStartsEndsPump() {
		pump.stop();
		pump.run();
	}

	@Test(timeout = 1000)
	public void failureInExecuteCrashesPump() throws InterruptedException {
		queue.add(1);
		queue.add(-1);
		queue.add(2);
		// After -1 throws, run should return and leave 2 unread.
		pump.run();
		assertEquals(1, executed.poll());
		assertEquals(2, queue.poll());
	}
}
