/*
 * Stand-in for the legacy AdMob SDK's AdRequest (the ad service is not rebuilt here): carries
 * nothing.
 */
package com.google.ads;

public class AdRequest {
}
