/*
 * Plain holder for one story: id, name, description, open flag, background style, type and
 * storynextid, with unchecked getters and setters. StoryListActivity passes the id, background and
 * name to ReduceActivity, while HomeAdapter shows the name and description.
 */
package com.welrera.wsdzt.bean;

/**
 * 故事bean
 */
public class StoryBean {
	/** 故事id */
	private int storyid;
	/** 故事名称 */
	private String storyname;
	/** 故事介绍 */
	private String storydesrc;
	/** 故事开放状态 */
	private int isopenstory;
	/**故事背景样式*/
	private String storybackground;
	/**故事类型*/
	private int storytype;
	private int storynextid;

	public int getStorynextid() {
		return storynextid;
	}
	public void setStorynextid(int storynextid) {
		this.storynextid = storynextid;
	}
	public int getStorytype() {
		return storytype;
	}
	public void setStorytype(int storytype) {
		this.storytype = storytype;
	}
	public String getStorybackground() {
		return storybackground;
	}

	/**
	 * Passed unchanged as the "storybackground" extra when StoryListActivity starts
	 * ReduceActivity.
	 */
	public void setStorybackground(String storybackground) {
		this.storybackground = storybackground;
	}

	public int getStoryid() {
		return storyid;
	}

	public void setStoryid(int storyid) {
		this.storyid = storyid;
	}

	public String getStoryname() {
		return storyname;
	}

	public void setStoryname(String storyname) {
		this.storyname = storyname;
	}

	public String getStorydesrc() {
		return storydesrc;
	}

	public void setStorydesrc(String storydesrc) {
		this.storydesrc = storydesrc;
	}

	/**
	 * StoryListActivity opens a story only when this equals Constant.isNotFengCase. HomeAdapter
	 * shows the marker for the same value.
	 */
	public int getIsopenstory() {
		return isopenstory;
	}

	/**
	 * Any int is accepted; any value other than Constant.isNotFengCase makes StoryListActivity
	 * show its toast instead of opening the story.
	 */
	public void setIsopenstory(int isopenstory) {
		this.isopenstory = isopenstory;
	}

}
