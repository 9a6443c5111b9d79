package com.main.ui.task;

/**
 * One step of a tool's loop: executed whenever it is active on the current page.
 */
public abstract class Task {
	/**
	 * Checked on every loop pass; execute runs only when this returns true.
	 */
	public abstract boolean activate();

	public abstract void execute();
}
