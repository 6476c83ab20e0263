/*
 * Declares BaseListener as IBaseListener with no members of its own added.
 */
package app.listener;

import com.lanmetro.pbook.controller.util.IBaseListener;

public interface BaseListener extends IBaseListener {

}
