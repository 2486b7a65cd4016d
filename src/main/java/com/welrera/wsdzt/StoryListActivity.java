/*
 * Lists the stories of one type, taken from the "storytypeid" intent extra and read through
 * DbServer, in a ListView or, for type 2, a GridView, over a background chosen by type. Tapping a
 * story whose open flag equals Constant.isNotFengCase starts ReduceActivity for a result; any
 * other story only shows a toast. When ReduceActivity returns RESULT_OK with issuccess true,
 * updateHomeUI writes the flag through DbServer and pushes the returned list into whichever view
 * holds the adapter. The DbServer is created in onCreate and closed in onDestroy.
 */
package com.welrera.wsdzt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welrera.wsdzt.adapter.HomeAdapter;
import com.welrera.wsdzt.app.Backgroud;
import com.welrera.wsdzt.bean.StoryBean;
import com.welrera.wsdzt.sqllite.DbServer;
import com.welrera.wsdzt.util.BitmapUtil;
import com.welrera.wsdzt.util.Constant;

import java.util.List;

public class StoryListActivity extends Activity {

	private LinearLayout backgroud;
	private ListView homeListView;
	private GridView homeGridView;
	/**
	 * Matches results from ReduceActivity in onActivityResult.
	 */
	private final int Home_Request_Code = 1;
	/**
	 * Shared by initBaseAdapter, the click listener and updateHomeUI, and replaced after each
	 * successful update, so item positions and the adapter rows stay in step.
	 */
	private List<StoryBean> storylist;
	private DbServer db;
	private int storytypeid;

	@Override
	@SuppressLint("NewApi")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.storylist);
		backgroud = (LinearLayout) findViewById(R.id.background);
		homeListView = (ListView) findViewById(R.id.homelist);
		homeGridView = (GridView) findViewById(R.id.homelist1);
		db = new DbServer(this);
		// Defaults to 0 when the extra is missing; only 2 selects the grid, and HomeAdapter picks
		// a row layout only for 1, 2 or 3.
		storytypeid = getIntent().getIntExtra("storytypeid", 0);
		storylist = db.findAllStoryBean(storytypeid);
		Constant.back(this);
		// Stored in the static field first, so the background is built from this type.
		Backgroud.storyTyebackgroud = storytypeid;
		BitmapUtil bitmapUtil = new BitmapUtil(this);
		backgroud.setBackgroundDrawable(bitmapUtil
				.changeTypeBackgroud(Backgroud.storyTyebackgroud));
		// Both views get the same click listener, but initBaseAdapter gives an adapter only to the
		// one shown here.
		if (storytypeid == 2) {
			homeListView.setVisibility(View.GONE);
			homeGridView.setVisibility(View.VISIBLE);
		}
		// The adapter must be attached before updateHomeUI casts getAdapter() to HomeAdapter.
		initBaseAdapter();
		homeListView.setOnItemClickListener(new onHomeItemClickLisition());
		homeGridView.setOnItemClickListener(new onHomeItemClickLisition());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		db.closeDB();
	}

	/**
	 * 存储完成后首页进行更新
	 */
	private void updateHomeUI(int storyid) {
		// Continues only when the database knows the id; -1 is the id onActivityResult passes when
		// the result has no "storyid" extra, and it shows a string resource toast instead of an
		// update.
		if (db.findByStoryId(storyid) != null) {
			if (storyid == -1) {
				Toast.makeText(this,
						getResources().getString(R.string.isalwaysendstory), Toast.LENGTH_SHORT)
						.show();
			} else {
				// Passes the story id, Constant.isNotFengCase and the current type; the list it
				// returns replaces storylist.
				storylist = db.updateisOpenStory(storyid, Constant.isNotFengCase, storytypeid);
				// Must pick the same view as initBaseAdapter, since only that view has a
				// HomeAdapter.
				if (storytypeid != 2) {
					((HomeAdapter) homeListView.getAdapter())
							.setList(storylist);
					((HomeAdapter) homeListView.getAdapter())
							.notifyDataSetChanged();
				} else {
					((HomeAdapter) homeGridView.getAdapter())
							.setList(storylist);
					((HomeAdapter) homeGridView.getAdapter())
							.notifyDataSetChanged();
				}
			}
		}
	}

	/**
	 * 初始化适配器
	 */
	private void initBaseAdapter() {
		// On a null or empty list no adapter is attached and only a toast is shown.
		if (storylist == null || storylist.size() == 0) {
			Toast.makeText(this, "对不起，故事正在维护中，欢迎您提出宝贵意见",
					Toast.LENGTH_SHORT).show();
			return;
		}
		// The type decides which row layout the adapter inflates.
		HomeAdapter adapter = new HomeAdapter(this,storytypeid);
		adapter.setList(storylist);
		if (storytypeid != 2) {
			homeListView.setAdapter(adapter);
		} else {
			homeGridView.setAdapter(adapter);
		}

	}

	class onHomeItemClickLisition implements AdapterView.OnItemClickListener {
		@Override
		public void onItemClick(AdapterView<?> adapter, View view, int position,
				long id) {
			if (storylist == null || storylist.size() == 0) {
				return;
			}
			// The position indexes storylist directly, which is the same list object the adapter
			// was given.
			StoryBean storybean = storylist.get(position);
			int iscaseopen = storybean.getIsopenstory();
			// Only a story whose flag equals Constant.isNotFengCase opens; any other value shows a
			// toast instead.
			if (iscaseopen == Constant.isNotFengCase) {
				Intent intent = new Intent(StoryListActivity.this,ReduceActivity.class);
				intent.putExtra("storyid", storybean.getStoryid());
				intent.putExtra("storybackground", storybean.getStorybackground());
				intent.putExtra("storyTitle", storybean.getStoryname());
				// The result returns to onActivityResult under Home_Request_Code.
				startActivityForResult(intent, Home_Request_Code);
				Constant.animationViewMath(StoryListActivity.this);
			} else {
				Toast.makeText(StoryListActivity.this,
						"请您解答之前的故事，然后才可以解锁！", Toast.LENGTH_SHORT).show();

			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case Home_Request_Code:
			if (resultCode == RESULT_OK) {
				if (data != null) {
					boolean issuccess = data.getBooleanExtra("issuccess", false);
					int storyid = data.getIntExtra("storyid", -1);
					System.out.println("issuccess:" + issuccess
							+ ",strorytype:" + storyid);
					// A failed or cancelled result leaves the list as it is.
					if (issuccess)
						updateHomeUI(storyid);
				}
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Builds a dialog from R.layout.dialog with the options icon hidden and the title indented by
	 * two tabs; the close icon dismisses it.
	 */
	private void MyTitleDialog(String title) {
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.dialog,
				(ViewGroup) findViewById(R.id.mydialog_layout));
		TextView textview = (TextView) layout
				.findViewById(R.id.mytitleDialog);
		ImageView closeDialogView = (ImageView) layout
				.findViewById(R.id.closeDialogView);
		ImageView optionsDialogView = (ImageView) layout
				.findViewById(R.id.optionsDialogView);
		optionsDialogView.setVisibility(View.GONE);
		textview.setText("\t\t" + title);
		final Dialog dialog = new Dialog(this, R.style.dialog);
		dialog.setContentView(layout);
		dialog.show();
		closeDialogView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
	}

}
