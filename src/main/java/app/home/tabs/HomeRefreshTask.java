/*
 * Timer task whose every run moves onto the fragment's activity UI thread and asks the fragment's
 * banner loader to request again.
 */
package app.home.tabs;

import ges.com.antalyasmartcity.scenes.home.HomeFragment;

import java.util.TimerTask;

public class HomeRefreshTask extends TimerTask {
  public final HomeFragment fragment;

  public HomeRefreshTask(HomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    fragment.activity.runOnUiThread(() -> fragment.bannerLoader.request());
  }
}
