/*
 * Robolectric tests for PMFeaturedBanner, with this class acting as the click listener. JUnit
 * makes a new instance for each test, so each test gets a fresh activity, banner and click log.
 * shownAndClicked checks the bound texts, waits for the cover drawable to load and then clicks the
 * root. cover writes a two-colour JPEG to a temp file and returns its path.
 */
package com.dorvavo.pocketmags.views;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.dorvavo.models.Issue;
import com.dorvavo.models.Magazine;
import com.dorvavo.pocketmags.interfaces.OnFeatureItemClick;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.*;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class PMFeaturedBannerTest implements OnFeatureItemClick {

	private final Activity mActivity = Robolectric.buildActivity(Activity.class).setup().get();
	private final PMFeaturedBanner mBanner = new PMFeaturedBanner(mActivity);
	/**
	 * Listener arguments in call order: an issue click adds three entries and a magazine click
	 * adds four.
	 */
	private final List<Object> mClick = new ArrayList<>();

	{
		mActivity.setContentView(mBanner);
		// Makes AsyncTasks run inline on the calling thread instead of on a background executor.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@Override
	public void onIssueClick(Issue issue, View view, String tag) {
		mClick.addAll(Arrays.asList(issue, view, tag));
	}

	@Override
	public void onMagazineClick(Magazine magazine, View view, boolean flag, String tag) {
		mClick.addAll(Arrays.asList(magazine, view, flag, tag));
	}

	@Test
	public void bannerIsInjectedInflatedAndBound() {
		assertNotNull(mBanner.mImageLoaderStatic);
		assertSame(mBanner, mBanner.mRoot.getParent());
	}

	@Test
	public void setIssueLoadsJpgCoverAndHandsOnIssueClick() throws Exception {
		// The path's .jpg suffix is swapped for .bin, a file that was never written, yet a
		// drawable is still expected.
		Issue issue = new Issue("Weekly", "News", cover(0xFF0000, 0x00FF00).replace(".jpg", ".bin"));
		mBanner.setIssue(issue, this);
		// The expected click data is the same issue, a null view and the tag banner_ plus the
		// title.
		assertEquals(Arrays.asList(issue, null, "banner_Weekly"), shownAndClicked());
	}

	@Test
	public void setMagOfTheDayHandsOnIssueMagazine() throws Exception {
		mBanner.setMagOfTheDay(new Issue("Weekly", "News", cover(0xFF0000, 0x0000FF)), this);
		// A magazine click is expected: entries 1 to 3 are a null view, false and the tag, and
		// entry 0 is a Magazine built from the issue.
		assertEquals(Arrays.asList(null, false, "banner_Weekly"), shownAndClicked().subList(1, 4));
		assertEquals("Weekly", ((Magazine) mClick.get(0)).getName());
	}

	@Test
	public void setMagazineHandsOnMagazineClick() throws Exception {
		Magazine magazine = new Magazine(new Issue("Weekly", "News", cover(0x0000FF, 0xFFFF00)));
		mBanner.setMagazine(magazine, this);
		assertEquals(Arrays.asList(magazine, null, false, "banner_Weekly"), shownAndClicked());
	}

	@Test
	public void backgroundTakesDarkVibrantColourAndKeepsItForGreyCover() throws Exception {
		// The expected colour is 0xFF881818 after the red-and-green cover and again after the flat
		// grey cover, so the grey cover must leave the earlier colour in place.
		for (String cover : new String[] {cover(0x8B1A1A, 0x20B040), cover(0x888888, 0x888888)}) {
			mBanner.setMagazine(new Magazine(new Issue("Weekly", "News", cover)), this);
			shownAndClicked();
			assertEquals(0xFF881818, ((ColorDrawable) mBanner.mRoot.getBackground()).getColor());
		}
	}

	@Test
	public void finishingOrDestroyedActivityGetsClickButNoCoverLoad() {
		mActivity.finish();
		// One activity is finishing and the other is destroyed, which covers both states.
		for (Activity activity : new Activity[] {mActivity, Robolectric.buildActivity(Activity.class).setup().destroy().get()}) {
			PMFeaturedBanner banner = new PMFeaturedBanner(activity);
			banner.setIssue(new Issue("Weekly", "News", "c.jpg"), this);
			// No Glide target tag on the image means no load was started. The click must still be
			// handled, so performClick returns true.
			assertNull(banner.mImage.getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
			assertTrue(banner.mRoot.performClick());
		}
	}

	@Test
	public void viewBindingUnbindsOnceAndRejectsMissingViews() {
		PMFeaturedBanner_ViewBinding binding = new PMFeaturedBanner_ViewBinding(mBanner);
		binding.unbind();
		assertArrayEquals(new Object[4], new Object[] {mBanner.mImage, mBanner.mTextTitle, mBanner.mTextSynopsis, mBanner.mRoot});
		// A second unbind must throw. So must binding to a plain View that lacks the banner's
		// child views.
		assertThrows(IllegalStateException.class, binding::unbind);
		assertThrows(IllegalStateException.class, () -> new PMFeaturedBanner_ViewBinding(mBanner, new View(mActivity)));
	}

	private List<Object> shownAndClicked() throws Exception {
		assertEquals("Weekly", mBanner.mTextTitle.getText().toString());
		assertEquals("News", mBanner.mTextSynopsis.getText().toString());
		// Polls up to 500 rounds of 10 ms, idling the main looper each round, and stops once the
		// image has a drawable.
		for (int i = 0; i < 500 && mBanner.mImage.getDrawable() == null; i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		assertNotNull(mBanner.mImage.getDrawable());
		mBanner.mRoot.performClick();
		return mClick;
	}

	/**
	 * 64x64 RGB image whose left 32 columns take the left colour and right 32 take the right. JPEG
	 * compression is lossy, so the colours read back may shift slightly.
	 */
	private static String cover(int left, int right) throws Exception {
		BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < 64 * 64; i++) {
			// i % 64 is the column and i / 64 the row. For example, i = 100 is column 36, row 1,
			// so it takes the right colour.
			image.setRGB(i % 64, i / 64, i % 64 < 32 ? left : right);
		}
		File file = File.createTempFile("cover", ".jpg");
		ImageIO.write(image, "jpg", file);
		return file.getPath();
	}
}
