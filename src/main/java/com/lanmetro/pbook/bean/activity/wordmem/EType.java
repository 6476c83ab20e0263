/*
 * Kinds of view passed to ViewBuilder.create; PadViewer uses img and relativeLayout.
 */
package com.lanmetro.pbook.bean.activity.wordmem;

public enum EType {
    txt,img,relativeLayout,none
}
