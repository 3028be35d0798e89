// Stand-in for the Chartboost ad SDK (not rebuilt): the delegate base class the game extends.
package com.chartboost.sdk;

public abstract class ChartboostDelegate extends q {
}
