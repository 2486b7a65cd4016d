/*
 * Tests the option screens of story 1. They cover how rows show and hide by number of children,
 * the text dialog, stepping back a level, and the optionsid an ending receives. Results are passed
 * between screens by hand with handBack.
 */
package com.welrera.wsdzt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrera.wsdzt.bean.Options;
import com.welrera.wsdzt.sqllite.DbServer;
import com.welrera.wsdzt.util.Constant;
import com.welrera.wsdzt.wxapi.WXEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The option screens: story 1's root has four choices, option 3 three, option 7 one. */
public class OptionsTest extends AppTest {

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private static int visibility(Activity activity, int id) {
		return activity.findViewById(id).getVisibility();
	}

	/**
	 * Sends the key to onKeyDown directly, the same entry point the system would use for a back
	 * press.
	 */
	private static void pressBack(Activity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void rootShowsFourChoicesWhoseTextOpensInTheDialog() throws Exception {
		// Index 2 is the option screen at the story's root.
		Activity one = openFirstStory()[2];
		DbServer db = new DbServer(one);
		// Option 1 is the root, so its children are the four choices.
		List<Options> choices = db.findChildListId(1);
		assertEquals("\t" + db.findByOptionsId(1, 1).getOptionsname(), text(one, R.id.storytitle));
		assertEquals(choices.get(3).getOptionsname(), text(one, R.id.optionsDTextView));
		assertEquals(View.VISIBLE, visibility(one, R.id.options_linD));

		// Tapping a choice's text opens a MenuDialog with that text trimmed and prefixed by two
		// tabs, next to the C image for row C.
		click(one, R.id.optionsCTextView);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog instanceof MenuDialog);
		assertEquals("\t\t" + choices.get(2).getOptionsname().trim(),
				((TextView) dialog.findViewById(R.id.mytitleDialog)).getText().toString());
		assertEquals(R.drawable.options_c,
				shadowOf(((ImageView) dialog.findViewById(R.id.optionsDialogView)).getDrawable()).getCreatedFromResId());
		dialog.findViewById(R.id.closeDialogView).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void oneChildShowsAReturnTextInRowBThatGoesBack() throws Exception {
		Activity one = openFirstStory()[2];
		// Answer B on the root starts OptionTwoActivity for option 3, whose three choices show
		// rows A to C and hide D.
		click(one, R.id.answerBImageView);
		Activity two = next(one);
		assertEquals(3, two.getIntent().getIntExtra("optionsid", 0));
		assertEquals(View.VISIBLE, visibility(two, R.id.options_linC));
		assertEquals(View.GONE, visibility(two, R.id.options_linD));
		// Picking B there finishes the second screen; handing its result back makes the root
		// screen show a return text in row B and hide row C.
		click(two, R.id.answerBImageView);
		handBack(two, one);

		assertTrue(Arrays.asList(Constant.fanhuiRadomText).contains(text(one, R.id.optionsBTextView)));
		assertEquals(View.GONE, visibility(one, R.id.options_linC));
		click(one, R.id.optionsBTextView);
		// A return text opens no dialog, unlike a real choice.
		assertEquals(null, ShadowDialog.getLatestDialog());
		click(one, R.id.answerBImageView);
		// Answer B now starts OptionTwoActivity again for option 3, one level up.
		Intent up = shadowOf(one).getNextStartedActivity();
		assertEquals(OptionTwoActivity.class.getName(), up.getComponent().getClassName());
		assertEquals(3, up.getIntExtra("optionsid", 0));
	}

	@Test
	public void backGoesOneLevelUpAndLeavesAtTheRoot() throws Exception {
		Activity[] screens = openFirstStory();
		Activity intro = screens[1], one = screens[2];
		click(one, R.id.answerBImageView);
		Activity two = next(one);
		// Back on the second screen finishes it with OnKeyDown_Code, and the root then shows its
		// four rows again.
		pressBack(two);
		assertEquals(Constant.OnKeyDown_Code, shadowOf(two).getResultCode());
		handBack(two, one);
		assertEquals(View.VISIBLE, visibility(one, R.id.options_linD));

		click(one, R.id.backImageView);
		// The back image on the root finishes with RESULT_OK, and the intro stays open after
		// receiving it.
		assertEquals(Activity.RESULT_OK, shadowOf(one).getResultCode());
		handBack(one, intro);
		assertFalse(intro.isFinishing());
	}

	@Test
	public void anEndingCarriesTheChosenOption() throws Exception {
		Activity one = openFirstStory()[2];
		// Answer D on the root starts a screen with optionsid 5. Reading that intent removes it,
		// so next(one) below follows the answer B screen.
		click(one, R.id.answerDImageView);
		assertEquals(5, shadowOf(one).getNextStartedActivity().getIntExtra("optionsid", 0));
		click(one, R.id.answerBImageView);
		Activity two = next(one);
		// Answer C on option 3 starts the ending with optionsid 8.
		click(two, R.id.answerCImageView);
		Intent ending = shadowOf(two).getNextStartedActivity();
		assertEquals(WXEntryActivity.class.getName(), ending.getComponent().getClassName());
		assertEquals(8, ending.getIntExtra("optionsid", 0));
	}

	@Test
	public void nodeWithoutChildrenSaysNoData() {
		// Option 2 has no children, so the screen shows nofinddata and answer A starts nothing.
		Activity two = start(OptionTwoActivity.class,
				new Intent().putExtra("storyid", 1).putExtra("optionsid", 2));
		assertEquals(two.getString(R.string.nofinddata), ShadowToast.getTextOfLatestToast());
		click(two, R.id.answerAImageView);
		assertEquals(null, shadowOf(two).getNextStartedActivity());
	}
}
