/*
 * Stand-in for Flutter's io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding: hands
 * an ActivityAware plug-in the activity the engine runs in.
 */
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

public interface ActivityPluginBinding {

    Activity getActivity();
}
