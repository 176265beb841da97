package com.talretix.utils;

import android.app.Activity;

import java.util.Stack;

/**
 * 界面栈: every screen pushes itself when created and pops itself when destroyed, so that a
 * finished job can close the screens above the one it returns to.
 */
public class ScreenManager {

	private static ScreenManager instance;

	private final Stack<Activity> activityStack = new Stack<Activity>();

	public static ScreenManager getScreenManager() {
		if (instance == null) {
			instance = new ScreenManager();
		}
		return instance;
	}

	public void pushActivity(Activity activity) {
		activityStack.add(activity);
	}

	/** Finishes the screen on top of the stack. */
	public void popActivity() {
		if (!activityStack.isEmpty()) {
			popActivity(activityStack.lastElement());
		}
	}

	/** Takes the screen off the stack and finishes it. */
	public void popActivity(Activity activity) {
		if (activity != null) {
			activityStack.remove(activity);
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/** Finishes the screens above the topmost screen of class cls; it and those beneath it stay open. */
	public void popAllActivityExceptOne(Class<?> cls) {
		while (!activityStack.isEmpty() && !activityStack.lastElement().getClass().equals(cls)) {
			popActivity(activityStack.lastElement());
		}
	}

	/** Finishes every screen on the stack, those of class cls included. */
	public void popAllActivityExceptOneInclude(Class<?> cls) {
		for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
			popActivity(activity);
		}
	}
}
