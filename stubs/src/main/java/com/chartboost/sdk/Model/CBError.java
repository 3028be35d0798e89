// Stand-in for the Chartboost ad SDK (not rebuilt): the load error it reports.
package com.chartboost.sdk.Model;

public class CBError {
	public enum CBImpressionError {
		NO_AD_FOUND
	}
}
