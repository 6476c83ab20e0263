// Stands in for Kongzue DialogV3's BaseDialog (not served by any registry): the dialog handed to
// the button callbacks.
package com.kongzue.dialog.util;

public abstract class BaseDialog {
}
