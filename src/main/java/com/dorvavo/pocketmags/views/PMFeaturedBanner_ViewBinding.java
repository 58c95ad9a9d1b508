/*
 * Connects the banner's four view fields to the views with matching ids under a source view, and
 * clears those fields again on unbind.
 */
package com.dorvavo.pocketmags.views;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jellyfishconnect.passport.R;

public class PMFeaturedBanner_ViewBinding implements Unbinder {
  private PMFeaturedBanner target;

  @UiThread
  public PMFeaturedBanner_ViewBinding(PMFeaturedBanner target) {
    // Uses the banner itself as the source, so the ids are searched within its own inflated
    // hierarchy.
    this(target, target);
  }

  @UiThread
  public PMFeaturedBanner_ViewBinding(PMFeaturedBanner target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, and the quoted field
    // name appears in that error.
    target.mImage = Utils.findRequiredViewAsType(source, R.id.pm_featured_banner_image, "field 'mImage'", ImageView.class);
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.pm_featured_banner_text_title, "field 'mTextTitle'", TextView.class);
    target.mTextSynopsis = Utils.findRequiredViewAsType(source, R.id.pm_featured_banner_text_synopsis, "field 'mTextSynopsis'", TextView.class);
    target.mRoot = Utils.findRequiredViewAsType(source, R.id.pm_featured_banner_root, "field 'mRoot'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PMFeaturedBanner target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
    target.mTextTitle = null;
    target.mTextSynopsis = null;
    target.mRoot = null;
  }
}
