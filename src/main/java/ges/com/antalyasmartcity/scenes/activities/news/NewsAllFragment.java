/*
 * Declares a fragment that adds nothing to BaseFragment and takes all its behavior from that base.
 */
package ges.com.antalyasmartcity.scenes.activities.news;

import app.prefs.BaseFragment;

public class NewsAllFragment extends BaseFragment {
}
