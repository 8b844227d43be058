// Stand-in for SuperWebX5 (com.fanneng.android.web, not served): IWebLayout.
package com.fanneng.android.web;

/**
 * A custom layout around the web view. The callers pass none, so it has no members here.
 */
public interface IWebLayout {
}
