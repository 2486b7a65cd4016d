/*
 * Plain holder for one story branch: its id, name, parent node id, owning story id and an int end
 * flag, each with a getter and setter. Nothing is checked, so ids are stored as given.
 */
package com.welrera.wsdzt.bean;

/**
 * 故事分支
 */
public class Options {
	private int optionsid;// 分支id
	private String  optionsname;// 分支名称
	private int optionsparentid;// 父节点id
	private int optionsstoryid;// 所属故事id
	/**
	 * Stored as an int rather than a boolean; the setter accepts any value.
	 */
	private int optionsisend;// 是否是故事的结尾

	public int getOptionsid() {
		return optionsid;
	}

	public void setOptionsid(int optionsid) {
		this.optionsid = optionsid;
	}

	public String getOptionsname() {
		return optionsname;
	}

	public void setOptionsname(String optionsname) {
		this.optionsname = optionsname;
	}

	public int getOptionsparentid() {
		return optionsparentid;
	}

	public void setOptionsparentid(int optionsparentid) {
		this.optionsparentid = optionsparentid;
	}

	public int getOptionsstoryid() {
		return optionsstoryid;
	}

	public void setOptionsstoryid(int optionsstoryid) {
		this.optionsstoryid = optionsstoryid;
	}

	public int getOptionsisend() {
		return optionsisend;
	}

	public void setOptionsisend(int optionsisend) {
		this.optionsisend = optionsisend;
	}
	
	
}
