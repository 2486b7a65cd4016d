/*
 * Turns a StoryBean list into rows for StoryListActivity's list or grid, with the row layout
 * picked by the story type passed to the constructor. setList must run before the adapter is used,
 * because it stores the list and also fetches the LayoutInflater that getView needs. getView
 * reuses recycled rows through a ListHolder kept in the view tag, then sets the bold title, the
 * tab-indented description and the marker image.
 */
package com.welrera.wsdzt.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.welrera.wsdzt.R;
import com.welrera.wsdzt.bean.StoryBean;
import com.welrera.wsdzt.util.Constant;

import java.util.List;

public class HomeAdapter extends BaseAdapter {

	/**
	 * Held by reference, so it is the same object as the caller's list until setList is called
	 * again.
	 */
	private List<StoryBean> storylist;
	private LayoutInflater mInflater;
	private Context context;
	private int storytypeid;

	public HomeAdapter(Context context, int storytypeid) {
		this.context = context;
		this.storytypeid = storytypeid;
	}

	public void setList(List<StoryBean> storylist) {
		this.storylist = storylist;
		// Fetched here rather than in the constructor, so getView relies on setList having been
		// called.
		mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {

		return storylist.size();
	}

	@Override
	public Object getItem(int position) {
		return storylist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the row id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListHolder holder = null;
		if (convertView == null) {

			// All three layouts must contain the same three view ids, because the holder lookups
			// below are shared.
			if (storytypeid == 1) {
				convertView = mInflater
						.inflate(R.layout.storylist_item, null);
			}
			if (storytypeid == 2) {
				convertView = mInflater.inflate(R.layout.storylist1_item, null);
			}
			if (storytypeid == 3) {
				convertView = mInflater.inflate(R.layout.storylist2_item, null);
			}
			// 获取控件对象
			holder = new ListHolder();
			holder.appStoryTitle = (TextView) convertView
					.findViewById(R.id.storytitleTextView);
			holder.appSoryDescp = (TextView) convertView
					.findViewById(R.id.storydescpTextView);
			holder.appStoryIsOpenImg = (ImageView) convertView
					.findViewById(R.id.storyisopenImageView);

			// 将设置好的布局保存到缓存中，并将其设置在Tag里，以便后面方便取出Tag
			convertView.setTag(holder);
		} else {

			holder = (ListHolder) convertView.getTag();
		}
		// 设置资源
		StoryBean storybean = storylist.get(position);
		holder.appStoryTitle.setText(storybean.getStoryname());
		holder.appStoryTitle.getPaint().setFakeBoldText(true); // 加粗
		holder.appSoryDescp.setText("\t" + storybean.getStorydesrc());
		// Visibility is set both ways because a recycled row keeps the state of the story it
		// showed before.
		int iscaseopen = storybean.getIsopenstory();
		// 根据故事状态显示或隐藏标记
		holder.appStoryIsOpenImg.setVisibility(iscaseopen == Constant.isNotFengCase ? View.VISIBLE
				: View.GONE);
		return convertView;
	}

	/**
	 * Caches a row's three child views so findViewById runs once per inflated row.
	 */
	private class ListHolder {
		TextView appStoryTitle;
		TextView appSoryDescp;
		ImageView appStoryIsOpenImg;
	}

}
