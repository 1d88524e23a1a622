// Stand-in for the ads SDK media player's TransferListener.
package com.google.android.gms.internal.ads;

public class TransferListener {}
