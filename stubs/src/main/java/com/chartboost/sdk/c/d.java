// Stand-in for the Chartboost ad SDK (not rebuilt): the load error it reports.
package com.chartboost.sdk.c;

public enum d {
	NO_AD_FOUND
}
