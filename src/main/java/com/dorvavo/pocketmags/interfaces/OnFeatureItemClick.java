/*
 * Callback for clicks on a featured item: one method for issues and one for magazines, each passed
 * the view and a tag.
 */
package com.dorvavo.pocketmags.interfaces;

import android.view.View;

import com.dorvavo.models.Issue;
import com.dorvavo.models.Magazine;

public interface OnFeatureItemClick {

	void onIssueClick(Issue issue, View view, String tag);

	void onMagazineClick(Magazine magazine, View view, boolean flag, String tag);
}
