/*
 * Tests the story list of each type: which rows show as open, which taps start the intro, the grid
 * used for type 2, and the messages for an empty type and for success after the last story. It
 * also checks that a winning ending's result, handed back screen by screen, unlocks the next story
 * in the database and in the list.
 */
package com.welrera.wsdzt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.welrera.wsdzt.bean.StoryBean;
import com.welrera.wsdzt.sqllite.DbServer;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The story list, and the results that climb back to it from the endings. */
public class StoryListTest extends AppTest {

	/**
	 * Builds a fresh row view with no parent, only to read its fields.
	 */
	private static View row(ListAdapter adapter, int position, int id) {
		return adapter.getView(position, null, null).findViewById(id);
	}

	@Test
	public void listShowsTypeStoriesAndOpensOnlyTheOpenOne() throws Exception {
		StoryListActivity list = list(1);
		StoryBean first = new DbServer(list).findByStoryId(1);
		ListAdapter adapter = ((ListView) list.findViewById(R.id.homelist)).getAdapter();
		// Type 1 holds two stories; only the first shows the open image.
		assertEquals(2, adapter.getCount());
		assertEquals(first.getStoryname(), ((TextView) row(adapter, 0, R.id.storytitleTextView)).getText());
		assertEquals("\t" + first.getStorydesrc(), ((TextView) row(adapter, 0, R.id.storydescpTextView)).getText().toString());
		assertEquals(View.VISIBLE, row(adapter, 0, R.id.storyisopenImageView).getVisibility());
		assertEquals(View.GONE, row(adapter, 1, R.id.storyisopenImageView).getVisibility());

		// Tapping a locked story shows a toast and starts nothing.
		tapStory(list, R.id.homelist, 1);
		assertEquals("请您解答之前的故事，然后才可以解锁！", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(list).getNextStartedActivity());
		tapStory(list, R.id.homelist, 0);
		// The intro intent carries the story's id, name and background text as extras.
		Intent intro = shadowOf(list).getNextStartedActivity();
		assertEquals(ReduceActivity.class.getName(), intro.getComponent().getClassName());
		assertEquals(1, intro.getIntExtra("storyid", 0));
		assertEquals(first.getStoryname(), intro.getStringExtra("storyTitle"));
		assertEquals(first.getStorybackground(), intro.getStringExtra("storybackground"));

		click(list, R.id.backImageView);
		assertTrue(list.isFinishing());
	}

	@Test
	public void typeTwoUsesTheGridAndAnEmptyTypeSaysMaintenance() {
		StoryListActivity grid = list(2);
		// Type 2 hides the list and shows its stories in the grid, starting with story 3.
		assertEquals(View.GONE, grid.findViewById(R.id.homelist).getVisibility());
		GridView gridView = (GridView) grid.findViewById(R.id.homelist1);
		assertEquals(View.VISIBLE, gridView.getVisibility());
		assertEquals(3, ((StoryBean) gridView.getAdapter().getItem(0)).getStoryid());

		// Type 9 has no stories, so the maintenance toast is shown.
		list(9);
		assertEquals("对不起，故事正在维护中，欢迎您提出宝贵意见", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void winningEndingUnlocksTheNextStory() throws Exception {
		Activity[] screens = openFirstStory();
		Activity list = screens[0], intro = screens[1], one = screens[2];
		// B then B goes down and returns to the root, and A then A reaches a winning ending.
		click(one, R.id.answerBImageView);
		Activity two = next(one);
		click(two, R.id.answerBImageView);
		handBack(two, one);
		click(one, R.id.answerAImageView);
		two = next(one);
		click(two, R.id.answerAImageView);
		Activity ending = next(two);
		assertTrue(ending.getIntent().getBooleanExtra("issuccess", false));
		click(ending, R.id.caseImageView);
		// The next button's result climbs back through every screen to the list.
		handBack(ending, two);
		handBack(two, one);
		handBack(one, intro);
		handBack(intro, list);

		// Story 2 is now stored as open, and the list row redrawn from that data shows the open
		// image.
		assertEquals(1, new DbServer(list).findByStoryId(2).getIsopenstory());
		ListAdapter adapter = ((ListView) list.findViewById(R.id.homelist)).getAdapter();
		assertEquals(View.VISIBLE, row(adapter, 1, R.id.storyisopenImageView).getVisibility());
	}

	@Test
	public void failedEndingLeavesTheIntroOpen() throws Exception {
		Activity[] screens = openFirstStory();
		Activity intro = screens[1], one = screens[2];
		// Answer A on the root leads directly to a failing ending.
		click(one, R.id.answerAImageView);
		Activity ending = next(one);
		assertFalse(ending.getIntent().getBooleanExtra("issuccess", true));
		click(ending, R.id.caseImageView);
		handBack(ending, one);
		handBack(one, intro);
		assertFalse(intro.isFinishing());
		// After a failure the intro stays open and story 2 stays locked.
		assertEquals(0, new DbServer(intro).findByStoryId(2).getIsopenstory());
	}

	@Test
	public void successAfterTheLastStorySaysSo() {
		StoryListActivity list = list(1);
		tapStory(list, R.id.homelist, 0);
		Intent intro = shadowOf(list).getNextStartedActivity();
		// A success result naming story -1, the value findNextStoryid gives when no story row
		// matches, makes the list show isalwaysendstory.
		shadowOf(list).receiveResult(intro, Activity.RESULT_OK,
				new Intent().putExtra("issuccess", true).putExtra("storyid", -1));
		assertEquals(list.getString(R.string.isalwaysendstory), ShadowToast.getTextOfLatestToast());
	}
}
