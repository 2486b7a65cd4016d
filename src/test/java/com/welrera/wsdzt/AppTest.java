/*
 * Base class for the screen tests. It starts activities through Robolectric, follows the intent a
 * screen started with next, and passes a finished child's result code and intent to its parent
 * with handBack. Together these drive list, intro, option and ending screens as one chain.
 */
package com.welrera.wsdzt;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.AdapterView;

import com.welrera.wsdzt.util.Util;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Moves through the app's screens as Android does: starts what a screen asked for and hands a
 * finished screen's result back to the screen that started it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	/**
	 * The Robolectric application context, used where a test needs a real Context.
	 */
	protected final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Util.adMsgMap is static, so flags written in one test would otherwise leak into the next.
	 */
	@Before
	public void clearSharedState() {
		Util.adMsgMap.clear();
	}

	protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
		// setup moves the activity through create, start and resume, so its views and listeners
		// are ready when it is returned.
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	protected static Activity next(Activity from) throws Exception {
		// getNextStartedActivity removes the intent it returns, so each started screen can be
		// followed only once; null when nothing was started.
		Intent intent = shadowOf(from).getNextStartedActivity();
		return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
	}

	protected static void handBack(Activity child, Activity parent) {
		// The child must have finished, which is when Android would deliver its result.
		assertTrue(child.isFinishing());
		// The child's own intent stands in for the request so the parent's onActivityResult gets
		// the matching request code.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(),
				shadowOf(child).getResultIntent());
	}

	protected static void click(Activity activity, int id) {
		// Calls the view's click listener directly, with no touch events.
		activity.findViewById(id).performClick();
	}

	/**
	 * The list shows the stories whose type equals the storytypeid extra.
	 */
	protected static StoryListActivity list(int storytypeid) {
		return start(StoryListActivity.class, new Intent().putExtra("storytypeid", storytypeid));
	}

	/** Taps the story at position in the list or grid. */
	protected static void tapStory(Activity list, int viewId, int position) {
		((AdapterView<?>) list.findViewById(viewId)).performItemClick(null, position, position);
	}

	/** The first story's option screen at its root, reached from the list of type 1. */
	protected static Activity[] openFirstStory() throws Exception {
		// The path is list of type 1 → row 0 → intro → start button → option screen. The array
		// keeps all three screens so tests can hand results back up the chain.
		StoryListActivity list = list(1);
		tapStory(list, R.id.homelist, 0);
		Activity intro = next(list);
		click(intro, R.id.startcaseImageView);
		return new Activity[] { list, intro, next(intro) };
	}

	protected static int resourceOf(Drawable drawable) {
		// Works only for drawables decoded from a resource into a BitmapDrawable, such as those
		// made by BitmapUtil.
		return shadowOf(((BitmapDrawable) drawable).getBitmap()).getCreatedFromResId();
	}
}
