/*
 * Tests the story intro screen, ReduceActivity, opened from the grid of type 2. It shows the
 * story's title and background text in type 2's style and starts the root option screen on the
 * same story.
 */
package com.welrera.wsdzt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrera.wsdzt.bean.StoryBean;
import com.welrera.wsdzt.sqllite.DbServer;

import org.junit.Test;

/** The story intro, reached from the grid of type 2. */
public class ReduceTest extends AppTest {

	@Test
	public void introShowsTheStoryInItsTypesStyleAndStarts() throws Exception {
		StoryListActivity grid = list(2);
		// The grid's first cell is story 3.
		tapStory(grid, R.id.homelist1, 0);
		Activity intro = next(grid);
		StoryBean story = new DbServer(grid).findByStoryId(3);
		TextView title = (TextView) intro.findViewById(R.id.storyTitile);
		TextView backstory = (TextView) intro.findViewById(R.id.storybackgroundTextView);
		// The title is shown after a run of spaces and an opening quote; the background text is
		// trimmed and prefixed by two tabs.
		assertEquals("           \"" + story.getStoryname(), title.getText().toString());
		assertEquals("\t\t" + story.getStorybackground().trim(), backstory.getText().toString());
		assertEquals(Color.BLACK, backstory.getCurrentTextColor());
		// The start button uses type 2's image and leads to OptionOneActivity with the story's id
		// and story_bg_3, the background picked by story id 3.
		assertEquals(R.drawable.start_2,
				resourceOf(((ImageView) intro.findViewById(R.id.startcaseImageView)).getDrawable()));

		click(intro, R.id.startcaseImageView);
		Activity options = next(intro);
		assertEquals(OptionOneActivity.class, options.getClass());
		assertEquals(3, options.getIntent().getIntExtra("storyid", 0));
		assertEquals(R.drawable.story_bg_3, resourceOf(options.findViewById(R.id.background).getBackground()));
		// The intro does not set a result when it starts the option screen, so its result code is
		// still 0.
		assertEquals(0, shadowOf(intro).getResultCode());
	}
}
