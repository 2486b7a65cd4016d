/*
 * Holds static values shared across the app, such as the story type background StoryListActivity
 * sets and screen sizes.
 */
package com.welrera.wsdzt.app;

public class Backgroud  {
	public static boolean successOrNot;
	public static int storyTyebackgroud;// 故事类型背景
	public static int storyidbackgroud;// 故事id背景
	public static int screenWidth;// 屏幕宽度
	public static int screenHeigh;// 屏幕高度
	public static int storybackgroudforChoice;// 分支选择背景
	public static int maker;
	public static int scrollForDialog;

}
