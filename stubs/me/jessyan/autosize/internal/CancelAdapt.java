// Stands in for AndroidAutoSize 1.x's CancelAdapt (not served by any registry): marks a screen left unadapted.
package me.jessyan.autosize.internal;

public interface CancelAdapt {
}
