/*
 * Manual Robolectric run that binds an Issue to a PMFeaturedBanner, with its title, synopsis and
 * cover taken from system properties. It waits for the root to get a background, clicks the root,
 * then prints the bound texts and the background colour. Both click callbacks print only the tag.
 */
package com.dorvavo.pocketmags.views;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.dorvavo.models.Issue;
import com.dorvavo.models.Magazine;
import com.dorvavo.pocketmags.interfaces.OnFeatureItemClick;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BannerExample implements OnFeatureItemClick {

	@Override
	public void onIssueClick(Issue issue, View view, String tag) {
		System.out.println("clicked: " + tag);
	}

	@Override
	public void onMagazineClick(Magazine magazine, View view, boolean flag, String tag) {
		System.out.println("clicked: " + tag);
	}

	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PMFeaturedBanner banner = new PMFeaturedBanner(activity);
		activity.setContentView(banner);
		// An unset property returns null, so the Issue field is null.
		banner.setIssue(new Issue(System.getProperty("title"), System.getProperty("synopsis"), System.getProperty("cover")), this);
		// Polls at most 500 times, about 5 seconds in all, draining the main looper each round so
		// posted work can run.
		for (int i = 0; i < 500 && banner.mRoot.getBackground() == null; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		banner.mRoot.performClick();
		ColorDrawable background = (ColorDrawable) banner.mRoot.getBackground();
		// A missing background prints none. Otherwise the colour prints as eight hex digits with
		// alpha first, e.g. #FF881818.
		System.out.printf("title: %s%nsynopsis: %s%nbackground: %s%n", banner.mTextTitle.getText(), banner.mTextSynopsis.getText(),
				background == null ? "none" : String.format("#%08X", background.getColor()));
	}
}
