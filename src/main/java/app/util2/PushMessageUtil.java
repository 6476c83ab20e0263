/*
 * Sets the delete status on every message in a list in place: markAsDeleted uses 2,
 * resetDeleteStatus uses 0 and markAsHidden uses 1. A null or empty list is left alone, and
 * nothing is saved or returned.
 */
package app.util2;

import com.lanmetro.pbook.entity.PushMessageBean;
import com.lanmetro.pbook.util.IGxtConstants;

import java.util.List;

public class PushMessageUtil implements IGxtConstants {

    public static void markAsDeleted(List<PushMessageBean> deleteList) {
        if (deleteList != null && deleteList.size() > 0) {
            for (PushMessageBean bean : deleteList) {
                // Only the list is checked for null, so a null element would throw here.
                bean.setDeletestaus(2);
            }
        }
    }

    public static void resetDeleteStatus(List<PushMessageBean> deleteList) {
        if (deleteList != null && deleteList.size() > 0) {
            for (PushMessageBean bean : deleteList) {
                bean.setDeletestaus(0);
            }
        }
    }

    public static void markAsHidden(List<PushMessageBean> pushList) {
        if (pushList != null && pushList.size() > 0) {
            for (PushMessageBean bean : pushList) {
                bean.setDeletestaus(1);
            }
        }
    }


}
