/*
 * Tests the home screen: it is found as the launcher activity, its buttons open the story types
 * and the more screen with a click sound, back must be pressed twice to exit, and help opens a
 * dialog.
 */
package com.welrera.wsdzt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The start: the launcher activity, resolved through the package manager, and its buttons. */
public class HomeTest extends AppTest {

	/**
	 * Resolving through the package manager checks the manifest's launcher entry instead of
	 * assuming the class.
	 */
	private Activity launch() throws Exception {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage(app.getPackageName());
		ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
		return start(Class.forName(info.activityInfo.name).asSubclass(Activity.class), main);
	}

	@Test
	public void buttonsOpenStoryTypesAndMoreWithClickSound() throws Exception {
		final List<ShadowMediaPlayer> players = new ArrayList<ShadowMediaPlayer>();
		// Giving every source a 100 ms duration lets Robolectric's MediaPlayer shadow accept any
		// resource instead of failing to prepare it.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
		// Collects each player as it is created, so the test can check their order and state.
		ShadowMediaPlayer.setCreateListener((MediaPlayer player, ShadowMediaPlayer shadow) -> players.add(shadow));
		Activity home = launch();
		assertTrue(home instanceof StoryHomeActivity);
		int[] types = { R.id.jsyyImageView, R.id.psmlImageView, R.id.swajImageView };
		for (int i = 0; i < types.length; i++) {
			click(home, types[i]);
			Intent started = shadowOf(home).getNextStartedActivity();
			assertEquals(StoryListActivity.class.getName(), started.getComponent().getClassName());
			// The three type buttons pass story types 1, 2 and 3, in order.
			assertEquals(i + 1, started.getIntExtra("storytypeid", 0));
		}
		click(home, R.id.jqqdImageView);
		assertEquals(WishMoreActivity.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		// Four players exist in all. The newest plays R.raw.wel; the one before it reached END,
		// because MusicManager.play releases the previous player before creating the next.
		assertEquals(4, players.size());
		assertEquals(R.raw.wel, players.get(3).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.END, players.get(2).getState());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(3).getState());

		// The first back press only shows a toast and keeps the screen open.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(home.isFinishing());
		// The second press finishes the screen and stops the sound, leaving the last player in
		// END.
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(home.isFinishing());
		assertEquals(ShadowMediaPlayer.State.END, players.get(3).getState());
	}

	@Test
	public void helpShowsHowToPlayUntilClosed() throws Exception {
		Activity home = launch();
		click(home, R.id.help);
		// The help dialog's title view shows the contenthelp string until closeDialogView is
		// clicked.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertEquals(home.getString(R.string.contenthelp),
				((TextView) dialog.findViewById(R.id.mytitleDialog)).getText().toString());
		dialog.findViewById(R.id.closeDialogView).performClick();
		assertFalse(dialog.isShowing());
	}
}
