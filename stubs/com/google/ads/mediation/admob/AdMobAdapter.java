// Stand-in for the Google Mobile Ads AdMob adapter (only its class name is used).
package com.google.ads.mediation.admob;

public class AdMobAdapter {}
