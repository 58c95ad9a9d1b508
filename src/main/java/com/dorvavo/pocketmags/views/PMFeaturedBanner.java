/*
 * Shows a featured item as a banner with a title, a synopsis and a cover image, and reports taps
 * to a callback supplied by the caller. Every constructor runs the same setup, which injects
 * dependencies, inflates the layout into this view and binds the child views. The three public
 * setters all go through loadBanner, which fills the texts, starts the cover download and installs
 * the click handler. When the bitmap arrives, a Palette task picks the root background colour.
 */
package com.dorvavo.pocketmags.views;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.palette.graphics.Palette;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.jellyfishconnect.passport.R;
import com.dorvavo.base.application.BaseApplication;
import com.dorvavo.base.di.modules.ViewModule;
import com.dorvavo.core.images.ImageLoaderStatic;
import com.dorvavo.models.Issue;
import com.dorvavo.models.Magazine;
import com.dorvavo.pocketmags.interfaces.OnFeatureItemClick;

import javax.inject.Inject;

public class PMFeaturedBanner extends FrameLayout {

	@BindView(R.id.pm_featured_banner_image) ImageView mImage;
	@BindView(R.id.pm_featured_banner_text_title) TextView mTextTitle;
	@BindView(R.id.pm_featured_banner_text_synopsis) TextView mTextSynopsis;
	@BindView(R.id.pm_featured_banner_root) FrameLayout mRoot;

	@Inject ImageLoaderStatic mImageLoaderStatic;

	LayoutInflater mLayoutInflater;

	private AsyncTask<Bitmap, Void, Palette> mPaletteContainer;

	public PMFeaturedBanner(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initUi();
	}

	public PMFeaturedBanner(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initUi();
	}

	public PMFeaturedBanner(Context context) {
		super(context);
		initUi();
	}

	/**
	 * Inflation must come before ButterKnife.bind, because binding looks up the child views by id.
	 * The application context must be a BaseApplication or the cast fails.
	 */
	private void initUi() {
		((BaseApplication) getContext().getApplicationContext())
				.getAppComponent()
				.plusViewComponent(new ViewModule(getContext()))
				.inject(this);
		mLayoutInflater = LayoutInflater.from(getContext());
		mLayoutInflater.inflate(R.layout.pm_featured_banner, this, true);
		ButterKnife.bind(this);
	}

	@Override
	protected void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	public void setIssue(final Issue issue, OnFeatureItemClick callback) {
		// A tap is reported as an issue click tagged "banner_" plus the title, so a title of "Foo"
		// gives "banner_Foo".
		loadBanner(issue.getTitleName(), issue.getTitleSynopsis(), issue.getLowCoverUrl(),
				v -> callback.onIssueClick(issue, null, "banner_" + issue.getTitleName()));
	}

	public void setMagOfTheDay(Issue issue, OnFeatureItemClick callback) {
		// Shows the same issue fields as setIssue, but wraps the issue in a Magazine and reports a
		// magazine click instead.
		loadBanner(issue.getTitleName(), issue.getTitleSynopsis(), issue.getLowCoverUrl(),
				v -> callback.onMagazineClick(new Magazine(issue), null, false, "banner_" + issue.getTitleName()));
	}

	public void setMagazine(final Magazine magazine, OnFeatureItemClick callback) {
		loadBanner(magazine.getName(), magazine.getTitleSynopsis(), magazine.getLowCoverUrl(),
				v -> callback.onMagazineClick(magazine, null, false, "banner_" + magazine.getName()));
	}

	private void loadBanner(String featureTitle, String featureBody, String imageUrl, OnClickListener onClickListener) {
		mTextTitle.setText(featureTitle);
		mTextSynopsis.setText(featureBody);
		loadMainImage(imageUrl);
		// This replaces any listener from an earlier call, so a reused banner reports only its
		// latest item.
		mRoot.setOnClickListener(onClickListener);
	}

	private void loadImageAndColours(Palette palette) {
		// Without a dark vibrant swatch the background is left as it was, which may still be the
		// colour from an earlier image.
		if (palette != null && palette.getDarkVibrantSwatch() != null) {
			mRoot.setBackgroundColor(palette.getDarkVibrantSwatch().getRgb());
		}
	}

	private void loadMainImage(String url) {
		// The context must be an Activity. Loading is skipped once that Activity is finishing or
		// destroyed.
		Activity a = (Activity) getContext();
		if (!a.isFinishing() && !a.isDestroyed()) {
			// Every ".bin" in the URL becomes ".jpg", so "cover.bin" is requested as "cover.jpg".
			Glide.with(getContext()).asBitmap().load(url.replace(".bin", ".jpg")).into(new BitmapImageViewTarget(mImage) {
				@Override
				protected void setResource(Bitmap resource) {
					loadPalette(resource);
					super.setResource(resource);
				}
			});
		}
	}

	private void loadPalette(Bitmap bitmap) {
		if (bitmap == null) {
			return;
		}
		try {
			// Cancelling the previous task stops its result from recolouring the banner after a
			// newer image has arrived.
			if (mPaletteContainer != null) {
				mPaletteContainer.cancel(true);
			}
			mPaletteContainer = new Palette.Builder(bitmap)
					.generate(this::loadImageAndColours);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		}
	}

}
