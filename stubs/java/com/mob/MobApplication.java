// Stand-in for the MobSDK (share) library's application base class: a plain Application, as the share service cannot be had here.
package com.mob;

import android.app.Application;

/**
 * The application class the share SDK asks apps to extend. With no share service here there is
 * nothing to set up, so it is an ordinary Application.
 */
public class MobApplication extends Application {
}
