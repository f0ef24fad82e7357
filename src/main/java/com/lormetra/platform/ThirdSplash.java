/*
 * Empty class with no fields or methods.
 */
package com.lormetra.platform;

public class ThirdSplash {
}
