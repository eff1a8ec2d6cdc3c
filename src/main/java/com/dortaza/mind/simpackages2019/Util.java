/*
 * Holds one public static mutable int, my, that starts at zero and is shared across the app.
 */
package com.dortaza.mind.simpackages2019;

public class Util {
    public static int my = 0;
}
