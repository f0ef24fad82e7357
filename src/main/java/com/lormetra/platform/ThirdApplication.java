/*
 * Application subclass that adds no behavior of its own to Android's Application.
 */
package com.lormetra.platform;

import android.app.Application;

public class ThirdApplication extends Application {

}
