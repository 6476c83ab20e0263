/*
 * Holds the pair of drawable ids used as placeholder and failure images, starting with the first
 * style. switchType replaces both ids together, so they always come from the same style.
 */
package com.lanmetro.pbook.bean.global;

import com.lanmetro.pbook.R;

/**
 * 默认图片样式生产类
 */
public class DefaultImgBean {

    public int defaultype = R.drawable.default_glide_load_1;
    public int failtype = R.drawable.fail_glide_load_1;


    /** 切换图片样式 */
    public void switchType(int imgtype) {
        switch (imgtype){
            case 1:
                defaultype = R.drawable.default_glide_load2;
                failtype = R.drawable.fail_glide_load_2;
                break;
            case -1:
                defaultype = R.drawable.default_glide_load3;
                failtype = R.drawable.fail_glide_load_3;
                break;
        }
    }

    /**
     * A single int argument resolves to the non-varargs overload. This one acts only on an array
     * of exactly one element; null, empty or longer arrays return unchanged.
     */
    public void switchType(int...imgtype) {
        if(imgtype==null||imgtype.length!=1) return;
        switch (imgtype[0]){
            case 1:
                defaultype = R.drawable.default_glide_load2;
                failtype = R.drawable.fail_glide_load_2;
                break;
            case -1:
                defaultype = R.drawable.default_glide_load3;
                failtype = R.drawable.fail_glide_load_3;
                break;
        }
    }
}
