/*
 * Immutable value that holds an issue's title name, its synopsis and its low cover URL. All three
 * are set once in the constructor and stored as given, including nulls.
 */
package com.dorvavo.models;

public class Issue {

	private final String mTitleName;
	private final String mTitleSynopsis;
	private final String mLowCoverUrl;

	public Issue(String titleName, String titleSynopsis, String lowCoverUrl) {
		mTitleName = titleName;
		mTitleSynopsis = titleSynopsis;
		mLowCoverUrl = lowCoverUrl;
	}

	public String getTitleName() {
		return mTitleName;
	}

	public String getTitleSynopsis() {
		return mTitleSynopsis;
	}

	public String getLowCoverUrl() {
		return mLowCoverUrl;
	}
}
