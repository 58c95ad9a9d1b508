/*
 * Immutable magazine value that copies the title name, synopsis and low cover URL out of an Issue
 * at construction. A null issue throws NullPointerException.
 */
package com.dorvavo.models;

public class Magazine {

	private final String mName;
	private final String mTitleSynopsis;
	private final String mLowCoverUrl;

	public Magazine(Issue issue) {
		mName = issue.getTitleName();
		mTitleSynopsis = issue.getTitleSynopsis();
		mLowCoverUrl = issue.getLowCoverUrl();
	}

	public String getName() {
		return mName;
	}

	public String getTitleSynopsis() {
		return mTitleSynopsis;
	}

	public String getLowCoverUrl() {
		return mLowCoverUrl;
	}
}
