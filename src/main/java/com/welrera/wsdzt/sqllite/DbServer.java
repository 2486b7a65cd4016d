/*
 * Reads and updates the story and options tables of a local SQLite database. The constructor opens
 * the database, and DbHelper builds it from the bundled SQL script the first time. Story queries
 * map rows to StoryBean and option queries map rows to Options, always through column names.
 * updateisOpenStory writes the unlock flag and then rereads the type's list, so callers get the
 * new state in one call. closeDB must be the last call on an instance.
 */
package com.welrera.wsdzt.sqllite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welrera.wsdzt.bean.Options;
import com.welrera.wsdzt.bean.StoryBean;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 故事与分支数据库。The database is made on first use from the shipped script assets/story.sql.
 */
public class DbServer {

	private static final String DB_NAME = "story.db";
	private static final String SCRIPT = "story.sql";

	/**
	 * Opened once in the constructor and used by every query; any query after closeDB fails.
	 */
	private SQLiteDatabase db;

	public DbServer(Context context) {
		// The first getWritableDatabase call on a device runs DbHelper.onCreate, which loads the
		// whole script before any query can run.
		db = new DbHelper(context).getWritableDatabase();
	}

	public void closeDB() {
		db.close();
	}

	/**
	 * 某类型的全部故事
	 */
	public List<StoryBean> findAllStoryBean(int storytype) {
		// The type is passed as a bound argument rather than spliced into the SQL; an unknown type
		// gives an empty list.
		Cursor cursor = db.rawQuery(
				"SELECT * FROM story WHERE storytype = ? ORDER BY storyid",
				new String[] { String.valueOf(storytype) });
		List<StoryBean> list = new ArrayList<StoryBean>();
		while (cursor.moveToNext()) {
			list.add(toStoryBean(cursor));
		}
		cursor.close();
		return list;
	}

	/**
	 * The story, or an empty StoryBean when no row has that id.
	 */
	public StoryBean findByStoryId(int storyid) {
		Cursor cursor = db.rawQuery("SELECT * FROM story WHERE storyid = ?",
				new String[] { String.valueOf(storyid) });
		// A missing id gives a new StoryBean with default fields, not null, so callers cannot use
		// null to detect "not found".
		StoryBean storybean = cursor.moveToFirst() ? toStoryBean(cursor)
				: new StoryBean();
		cursor.close();
		return storybean;
	}

	/**
	 * Stores the story's open state and returns the type's stories.
	 */
	public List<StoryBean> updateisOpenStory(int storyid, int isopen, int storytype) {
		ContentValues values = new ContentValues();
		values.put("isopenstory", isopen);
		db.update("story", values, "storyid = ?",
				new String[] { String.valueOf(storyid) });
		// The list is read after the update, so it already shows the new isopenstory value.
		return findAllStoryBean(storytype);
	}

	/**
	 * The next story's id, -1 after the last one.
	 */
	public int findNextStoryid(int storyid) {
		Cursor cursor = db.rawQuery(
				"SELECT storynextid FROM story WHERE storyid = ?",
				new String[] { String.valueOf(storyid) });
		// Returns whatever storynextid holds; -1 comes only when no row has that storyid.
		int next = cursor.moveToFirst() ? cursor.getInt(0) : -1;
		cursor.close();
		return next;
	}

	/**
	 * The story's option under that parent; parent 0 gives the story's root.
	 */
	public Options findByOptionsParentId(int parentid, int storyid) {
		// If several options share that parent in the story, the one with the lowest optionsid is
		// returned.
		return findOptions(
				"SELECT * FROM options WHERE optionsparentid = ? AND optionsstoryid = ? ORDER BY optionsid",
				parentid, storyid);
	}

	public Options findByOptionsId(int optionsid, int storyid) {
		return findOptions(
				"SELECT * FROM options WHERE optionsid = ? AND optionsstoryid = ?",
				optionsid, storyid);
	}

	/**
	 * 子选项，按 id 排序
	 */
	public List<Options> findChildListId(int optionsid) {
		Cursor cursor = db.rawQuery(
				"SELECT * FROM options WHERE optionsparentid = ? ORDER BY optionsid",
				new String[] { String.valueOf(optionsid) });
		List<Options> list = new ArrayList<Options>();
		while (cursor.moveToNext()) {
			list.add(toOptions(cursor));
		}
		cursor.close();
		return list;
	}

	/**
	 * Unlike findByStoryId, a missing row gives null here, so callers of both option lookups must
	 * check for null.
	 */
	private Options findOptions(String sql, int first, int storyid) {
		Cursor cursor = db.rawQuery(sql, new String[] { String.valueOf(first),
				String.valueOf(storyid) });
		Options options = cursor.moveToFirst() ? toOptions(cursor) : null;
		cursor.close();
		return options;
	}

	/**
	 * Each column is looked up by name, so the column order in the script does not matter, but
	 * renaming a column there breaks this mapping.
	 */
	private StoryBean toStoryBean(Cursor cursor) {
		StoryBean storybean = new StoryBean();
		storybean.setStoryid(cursor.getInt(cursor.getColumnIndex("storyid")));
		storybean.setStoryname(cursor.getString(cursor.getColumnIndex("storyname")));
		storybean.setStorydesrc(cursor.getString(cursor.getColumnIndex("storydesrc")));
		storybean.setIsopenstory(cursor.getInt(cursor.getColumnIndex("isopenstory")));
		storybean.setStorybackground(cursor.getString(cursor.getColumnIndex("storybackground")));
		storybean.setStorytype(cursor.getInt(cursor.getColumnIndex("storytype")));
		storybean.setStorynextid(cursor.getInt(cursor.getColumnIndex("storynextid")));
		return storybean;
	}

	private Options toOptions(Cursor cursor) {
		Options options = new Options();
		options.setOptionsid(cursor.getInt(cursor.getColumnIndex("optionsid")));
		options.setOptionsname(cursor.getString(cursor.getColumnIndex("optionsname")));
		options.setOptionsparentid(cursor.getInt(cursor.getColumnIndex("optionsparentid")));
		options.setOptionsstoryid(cursor.getInt(cursor.getColumnIndex("optionsstoryid")));
		options.setOptionsisend(cursor.getInt(cursor.getColumnIndex("optionsisend")));
		return options;
	}

	/**
	 * Creates the database from the script: one statement a line, "--" lines are comments.
	 */
	private static class DbHelper extends SQLiteOpenHelper {
		/**
		 * Kept so onCreate can open the asset script.
		 */
		private final Context context;

		DbHelper(Context context) {
			// Version 1: raising it would run the empty onUpgrade and leave existing tables and
			// rows unchanged.
			super(context, DB_NAME, null, 1);
			this.context = context;
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			try {
				BufferedReader reader = new BufferedReader(new InputStreamReader(
						context.getAssets().open(SCRIPT), "UTF-8"));
				String line;
				while ((line = reader.readLine()) != null) {
					// The script is read line by line, so every SQL statement must fit on one
					// line; a statement split over two lines would be sent as two broken
					// statements.
					line = line.trim();
					if (line.length() > 0 && !line.startsWith("--")) {
						db.execSQL(line);
					}
				}
				reader.close();
			} catch (IOException e) {
				// Rethrowing makes getWritableDatabase fail instead of returning a half-built
				// database; SQLiteOpenHelper then does not record the version, so the next open
				// runs onCreate again.
				throw new RuntimeException("cannot read " + SCRIPT, e);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}
}
