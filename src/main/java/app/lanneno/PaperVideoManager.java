/*
 * Keeps the video layouts of one page in a list so they can be stopped or released together.
 * register skips a layout whose videoId is already listed. The pause and release methods walk the
 * whole list.
 */
package app.lanneno;

import com.lanmetro.pbook.activity.home.pagedetails.PDVideoLayout;

import app.helpers.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PaperVideoManager
{
    /** 当前页面所有视频 **/
    public List<PDVideoLayout> layouts = new ArrayList<>();

    /**
     * 将指定视频施行注册登记
     */
    public void register(PDVideoLayout layout)
    {
        boolean registered = false;
        for (PDVideoLayout p : layouts) {
            // The first layout registered for a videoId stays; later ones with the same id are not
            // added.
            if (p.videoId == layout.videoId) {
                registered = true;
                break;
            }
        }
        if (!registered)
            layouts.add(layout);
    }

    /**
     * 暂停播放所有视频
     */
    public void pauseAll()
    {
        for (PDVideoLayout layout : layouts)
        {
            // Layouts without a videoView are skipped. needsLoad is set before stopping.
            if (layout.videoView != null) {
                layout.needsLoad = true;
                layout.stopPlayback();
            }
        }
    }

    /**
     * 暂停指定之外的所有视频
     */
    public void pauseOthers(int curPlayVid)
    {
        for (PDVideoLayout layout : layouts)
        {
            // Only layouts with a different id that are playing right now are stopped and marked
            // needsLoad.
            if (layout.videoId != curPlayVid)
            {
                if (layout.videoView.isPlaying())
                {
                    layout.needsLoad = true;
                    layout.stopPlayback();
                }
            }
        }
    }

    /**
     * 释放所有视频播放资源
     */
    public void releaseAll()
    {
        try {
            for (PDVideoLayout layout : layouts)
            {
                if (layout.videoView != null) {
                    // g0 then T are called on each video view. An exception stops the loop for the
                    // remaining layouts and is logged.
                    layout.videoView.g0();
                    layout.videoView.T();
                }
            }
        }catch (Exception e)
        {
            CommonUtils.logException(e);
        }
    }
}
