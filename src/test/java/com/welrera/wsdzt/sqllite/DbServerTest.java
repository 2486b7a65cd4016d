/*
 * Tests DbServer against data it finds already present, since nothing here inserts rows. The tests
 * cover the option tree under a story, the chain from each story to the next, and whether an
 * unlocked story survives reopening the database. Each test builds its own DbServer on the
 * Robolectric application.
 */
package com.welrera.wsdzt.sqllite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.welrera.wsdzt.bean.Options;
import com.welrera.wsdzt.bean.StoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbServerTest {

	private final DbServer db = new DbServer(RuntimeEnvironment.getApplication());

	@Test
	public void storyTreeIsReadFromItsRootInOrder() {
		Options root = db.findByOptionsParentId(0, 1);
		assertEquals(1, root.getOptionsid());
		List<Integer> children = new ArrayList<Integer>();
		for (Options child : db.findChildListId(root.getOptionsid())) {
			children.add(child.getOptionsid());
		}
		// Order is part of the check: children must come back as 2, 3, 4, 5.
		assertEquals(List.of(2, 3, 4, 5), children);
		assertEquals(1, db.findByOptionsId(10, 1).getOptionsisend());
		// Option 10 is expected to be an end with second argument 1, absent with 2, and without
		// children.
		assertNull(db.findByOptionsId(10, 2));
		assertEquals(0, db.findChildListId(10).size());
	}

	@Test
	public void storiesChainToTheNextAndEndWithMinusOne() {
		List<StoryBean> type2 = db.findAllStoryBean(2);
		assertEquals(3, type2.get(0).getStoryid());
		assertEquals(4, db.findNextStoryid(3));
		// The last story in the chain gives -1 rather than a next id.
		assertEquals(-1, db.findNextStoryid(4));
		StoryBean unknown = db.findByStoryId(-1);
		// An unknown id yields an empty StoryBean with storyid 0, not null.
		assertEquals(0, unknown.getStoryid());
	}

	@Test
	public void unlockPersists() {
		List<StoryBean> type1 = db.updateisOpenStory(2, 1, 1);
		// The returned list already reflects the change.
		assertEquals(1, type1.get(1).getIsopenstory());
		db.closeDB();
		// A second DbServer reads the flag again after closeDB, which proves the change was
		// written through and not kept only in the returned list.
		assertEquals(1, new DbServer(RuntimeEnvironment.getApplication()).findByStoryId(2).getIsopenstory());
	}
}
