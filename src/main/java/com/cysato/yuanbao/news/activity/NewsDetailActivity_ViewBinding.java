/*
 * Binds the WebView and ProgressBar of NewsDetailActivity on top of the title-bar bindings from
 * its superclass. unbind() clears both fields before delegating to the superclass.
 */
package com.cysato.yuanbao.news.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.internal.Utils;

import com.cysato.R;
import com.cysato.yuanbao.base.BaseTitleActivity_ViewBinding;

public class NewsDetailActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private NewsDetailActivity target;

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target) {
    // With no explicit root view, lookups run against the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsDetailActivity_ViewBinding(NewsDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.mWbNews = Utils.findRequiredViewAsType(source, R.id.wb_news, "field 'mWbNews'", WebView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.pb_news, "field 'pb'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NewsDetailActivity target = this.target;
    // A second unbind() throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWbNews = null;
    target.pb = null;

    super.unbind();
  }
}
