/*
 * Maps a story type (1 to 3) or a story id (1 to 6) to a drawable resource from fixed tables, then
 * decodes that resource into a new BitmapDrawable. Every public method is a lookup into one table
 * through the shared decode, which counts from 1 and falls back to the table's first entry for any
 * out-of-range number.
 */
package com.welrera.wsdzt.util;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.welrera.wsdzt.R;

/**
 * Each story type's look, and each story's own background. The methods take the story type, 1 to
 * 3, except changeBackgroud, which takes the story id.
 */
public class BitmapUtil {

	/**
	 * Position i holds the image for story type i + 1. All type tables must keep the same order,
	 * because one type number indexes every table.
	 */
	private static final int[] TYPE_BACKGROUNDS = { R.drawable.type_bg_1,
			R.drawable.type_bg_2, R.drawable.type_bg_3 };
	private static final int[] PANELS = { R.drawable.panel_1, R.drawable.panel_2,
			R.drawable.panel_3 };
	private static final int[] BUTTONS_A = { R.drawable.answer_a_1,
			R.drawable.answer_a_2, R.drawable.answer_a_3 };
	private static final int[] BUTTONS_B = { R.drawable.answer_b_1,
			R.drawable.answer_b_2, R.drawable.answer_b_3 };
	private static final int[] BUTTONS_C = { R.drawable.answer_c_1,
			R.drawable.answer_c_2, R.drawable.answer_c_3 };
	private static final int[] BUTTONS_D = { R.drawable.answer_d_1,
			R.drawable.answer_d_2, R.drawable.answer_d_3 };
	private static final int[] STARTS = { R.drawable.start_1, R.drawable.start_2,
			R.drawable.start_3 };
	private static final int[] SUCCESSES = { R.drawable.success_1,
			R.drawable.success_2, R.drawable.success_3 };
	private static final int[] FAILURES = { R.drawable.failure_1,
			R.drawable.failure_2, R.drawable.failure_3 };
	private static final int[] NEXTS = { R.drawable.next_1, R.drawable.next_2,
			R.drawable.next_3 };
	private static final int[] RETRIES = { R.drawable.retry_1, R.drawable.retry_2,
			R.drawable.retry_3 };
	/**
	 * Indexed by story id rather than type, so it needs one entry per story; story ids above 6 all
	 * get the first image.
	 */
	private static final int[] STORY_BACKGROUNDS = { R.drawable.story_bg_1,
			R.drawable.story_bg_2, R.drawable.story_bg_3, R.drawable.story_bg_4,
			R.drawable.story_bg_5, R.drawable.story_bg_6 };

	/**
	 * Used for its Resources in decode; the drawables keep no reference to it.
	 */
	private Context context;

	public BitmapUtil(Context context) {
		this.context = context;
	}

	public Drawable changeTypeBackgroud(int storytype) {
		return decode(TYPE_BACKGROUNDS, storytype);
	}

	public Drawable changeSclloViewBackgroud(int storytype) {
		return decode(PANELS, storytype);
	}

	public Drawable changeButtonA(int storytype) {
		return decode(BUTTONS_A, storytype);
	}

	public Drawable changeButtonB(int storytype) {
		return decode(BUTTONS_B, storytype);
	}

	public Drawable changeButtonC(int storytype) {
		return decode(BUTTONS_C, storytype);
	}

	public Drawable changeButtonD(int storytype) {
		return decode(BUTTONS_D, storytype);
	}

	public Drawable changestartcaseButton(int storytype) {
		return decode(STARTS, storytype);
	}

	public Drawable chenggong(int storytype) {
		return decode(SUCCESSES, storytype);
	}

	public Drawable shibai(int storytype) {
		return decode(FAILURES, storytype);
	}

	public Drawable nextcase(int storytype) {
		return decode(NEXTS, storytype);
	}

	public Drawable restartcase(int storytype) {
		return decode(RETRIES, storytype);
	}

	public Drawable changeBackgroud(int storyid) {
		return decode(STORY_BACKGROUNDS, storyid);
	}

	/**
	 * The number-th image, counted from 1; the first one for a number outside the list.
	 */
	private Drawable decode(int[] ids, int number) {
		// Examples: type 3 gives ids[2]; type 0, a negative type or type 4 gives ids[0]; story id
		// 7 in the six-entry table gives story_bg_1.
		int id = number >= 1 && number <= ids.length ? ids[number - 1] : ids[0];
		// A new bitmap is decoded on every call with no caching, so repeated calls allocate new
		// memory.
		return new BitmapDrawable(context.getResources(),
				BitmapFactory.decodeResource(context.getResources(), id));
	}
}
