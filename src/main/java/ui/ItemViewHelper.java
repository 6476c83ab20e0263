/*
 * Binds an AdapterItem's values to the views of a BaseViewHolder through numeric custom ids. Each
 * custom id is looked up in CommonUtils.getResourceIdMap. The last dot-separated segment of the
 * mapped name is used both as the view name for CommonUtils.ViewIds.getIdByName and as the key
 * into the item. bindViews shows the view, then loads an image for ids up to 99 or sets text for
 * ids 100 to 199. showViews and hideViews only change visibility, and bindRange calls bindViews
 * one id at a time.
 */
package ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.lanmetro.pbook.R;
import com.lanmetro.pbook.bean.customerbean.AdapterItem;

import app.helpers.CommonUtils;

public class ItemViewHelper {
    public BaseViewHolder holder;
    public AdapterItem item;
    public Context context;

    public ItemViewHelper(BaseViewHolder holder, AdapterItem item, Context ctx) {
        this.holder = holder;
        this.item = item;
        this.context = ctx;
    }

    /**
     * Returns null when the id has no mapping or the lookup throws; showViews and hideViews treat
     * null as a view that was not found.
     */
    private Integer getViewId(Integer inputId) {
        try {
            String itemKey = resolveItemKey(inputId);
            if (itemKey != null) {
                return CommonUtils.ViewIds.getIdByName(itemKey);
            } else {
                return null;
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
        return null;
    }

    private String resolveItemKey(Integer inputId) {
        if (CommonUtils.getResourceIdMap().containsKey(inputId)) {
            // A mapped value "a.b.c" yields "c"; a value without dots is returned whole.
            String[] parts = CommonUtils.getResourceIdMap().get(inputId).split("\\.");
            return parts[parts.length - 1]; // 直接返回最后一部分
        } else {
            return null;
        }
    }


    /**
     * Chooses a loader from the view's tag: "img_round" gives a rounded image, "img_circle" a
     * circular one, and any other tag or no tag the default loader. A tag that is not a String
     * throws ClassCastException, which is caught and logged, and the image stays as it was.
     */
    private void loadImage(View view, AdapterItem item, String itemKey) {
        try {
            ImageView imageView = (ImageView) view;
            String itemValue = item.get(itemKey);
            Object viewTag = imageView.getTag();
            if (viewTag == null) {
                // In every branch, a blank value or one ending in "null" (such as "prefix/null")
                // counts as missing and shows the test_pic_bg placeholder.
                if (!CommonUtils.isBlank(itemValue) && !itemValue.endsWith("null")) {
                    CommonUtils.loadImageWithDefaults(context, imageView, item.get(itemKey));
                } else {
                    imageView.setImageResource(R.drawable.test_pic_bg);
                }
            } else {
                String tagString = (String) viewTag;
                if (tagString.contains("img_round")) {
                    if (!CommonUtils.isBlank(itemValue) && !itemValue.endsWith("null")) {
                        CommonUtils.loadRoundedImage(context, imageView, item.get(itemKey), -1, -1);
                    } else {
                        imageView.setImageResource(R.drawable.test_pic_bg);
                    }
                } else if (tagString.contains("img_circle")) {
                    if (!CommonUtils.isBlank(itemValue) && !itemValue.endsWith("null")) {
                        CommonUtils.loadCircleImage(context, imageView, item.get(itemKey));
                    } else {
                        imageView.setImageResource(R.drawable.test_pic_bg);
                    }
                } else {
                    if (!CommonUtils.isBlank(itemValue) && !itemValue.endsWith("null")) {
                        CommonUtils.loadImageWithDefaults(context, imageView, item.get(itemKey));
                    } else {
                        imageView.setImageResource(R.drawable.test_pic_bg);
                    }
                }
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }


    /**
     * Returns at the first id whose view is not found, so ids later in the argument list keep
     * their current visibility. An exception for a single id is logged, and the loop moves on.
     */
    public void hideViews(int... customViewIds) {
        if (customViewIds != null && customViewIds.length > 0) {
            for (int i = 0; i < customViewIds.length; i++) {
                try {
                    Integer viewId = getViewId(customViewIds[i]);
                    View view = viewId == null ? null : holder.getView(viewId);
                    if (view == null) {
                        CommonUtils.logInfo("View [" + customViewIds[i] + "] 没有发现");
                        return;
                    } else {
                        holder.getView(viewId).setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }
        }
    }

    /**
     * Unlike hideViews and showViews, a view that is not found is logged and the loop continues
     * with the next id.
     */
    public void bindViews(int... customViewIds) {
        try {
            if (customViewIds != null && customViewIds.length > 0) {
                int customViewId = -1;
                for (int i = 0; i < customViewIds.length; i++) {
                    try {
                        customViewId = customViewIds[i];
                        String itemKey = resolveItemKey(customViewId);
                        if (!CommonUtils.isBlank(itemKey)) {
                            int viewId = CommonUtils.ViewIds.getIdByName(itemKey);
                            View view = holder.getView(viewId);
                            if (view == null) {
                                CommonUtils.logInfo("View [" + customViewId + "] 没有发现");
                            } else {
                                view.setVisibility(View.VISIBLE);
                                //0-99进行图片的处理,用对应的item取参数
                                if (customViewId <= 99) {
                                    loadImage(view, item, itemKey);
                                }
                                //100-199的id用tv
                                else if (customViewId <= 199) {
                                    // A null value sets the text to an empty string, so text left
                                    // from an earlier bind is replaced.
                                    if (item.get(itemKey) != null) {
                                        holder.setText(viewId, item.valueMap.get(itemKey));
                                    } else {
                                        holder.setText(viewId, "");
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        CommonUtils.logException(e);
                    }

                }
            }
        } catch (Exception e) {
            CommonUtils.logException(e);
        }
    }

    /**
     * 批量绑定数据
     */
    public void bindRange(int maxTexts) {
        // Accepts 1 to 199. A value of 1 to 98 binds ids 1 through maxTexts. A value of 99 to 198
        // starts at 101, so 105 binds 101 to 105, while 99 or 100 binds nothing. Exactly 199
        // starts at 1 and binds 1 through 199.
        if (maxTexts < 1 || maxTexts > 199) return;
        int start = 1;
        if (maxTexts >= 99 && maxTexts < 199) {
            start = 101;
        }

        for (int i = start; i <= maxTexts; i++) {
            try {
                bindViews(i);
            } catch (Exception e) {
                CommonUtils.logException(e);
                break;
            }
        }
    }

    /**
     * Works like hideViews but with VISIBLE, and likewise stops at the first id whose view is not
     * found.
     */
    public void showViews(int... customViewIds) {
        if (customViewIds != null && customViewIds.length > 0) {
            for (int i = 0; i < customViewIds.length; i++) {
                try {
                    Integer viewId = getViewId(customViewIds[i]);
                    View view = viewId == null ? null : holder.getView(viewId);
                    if (view == null) {
                        CommonUtils.logInfo("View [" + customViewIds[i] + "] 没有发现");
                        return;
                    } else {
                        holder.getView(viewId).setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    CommonUtils.logException(e);
                }
            }
        }
    }


}
