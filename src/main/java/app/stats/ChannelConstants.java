/*
 * Channel names, numeric channel IDs, and the keys under which each ID is stored.
 */
package app.stats;

public interface ChannelConstants {
	
	String radioChannelIdKey = "RADIO2_CHANNEL_ID";
	int radioChannelId = 489;
	String radioChannelName = "Storybook歌谣播放";
	
	String downloadChannelName = "Storybook课程下载";
	
	
	String bgMonitorChannelIdKey = "BGMONITOR_CHANNEL_ID";
	int bgMonitorChannelId = 490;
	
}
