/*
 * Keeps one process-wide stack of live activities. BaseActivity and BaseFragmentActivity push an
 * activity in onCreate and remove it in onDestroy, so any code can find the front screen, or
 * finish screens by class or all at once.
 */
package com.sytevo.parent;

import android.app.Activity;
import android.content.Context;

import java.util.Stack;

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 */
public class AppManager {

	private static Stack<Activity> activityStack = new Stack<Activity>();
	private static AppManager instance = new AppManager();

	public static AppManager getAppManager() {
		return instance;
	}

	public void addActivity(Activity activity) {
		activityStack.add(activity);
	}

	public void removeActivity(Activity activity) {
		activityStack.remove(activity);
	}

	/** The activity added last: the screen in front. */
	public Activity currentActivity() {
		// Throws NoSuchElementException when no activity is registered.
		return activityStack.lastElement();
	}

	/** Finishes the activity added last. */
	public void finishActivity() {
		if (!activityStack.isEmpty()) {
			activityStack.lastElement().finish();
		}
	}

	public void finishActivity(Class<?> cls) {
		// Iterates over a copy, so activities removing themselves from the stack in onDestroy
		// cannot disturb the loop.
		for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
			if (activity.getClass().equals(cls)) {
				activity.finish();
			}
		}
	}

	public void finishAllActivity() {
		for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
			activity.finish();
		}
		// The stack is emptied at once rather than waiting for each activity's onDestroy to remove
		// it.
		activityStack.clear();
	}

	public void AppExit(Context context) {
		finishAllActivity();
	}
}
