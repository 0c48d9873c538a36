/*
 * A BaseFragment subclass that declares no members and adds no behavior.
 */
package ges.com.antalyasmartcity.scenes.smartcities;

import app.prefs.BaseFragment;

public class SmartCitiesFragment extends BaseFragment {}
