// Stands in for AndroidAutoSize 1.x's CustomAdapt (not served by any registry): a screen with its own design size.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
