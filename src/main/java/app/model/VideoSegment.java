package app.model;

//视频摘要
public class VideoSegment {
    /**
     * startTime and endTime are plain ints with no enforced order.
     */
    public String title;//摘要标题
    public int startTime;//播放时间
    public int endTime;//停止时间
    public boolean completed;//是否已完成
}
