/*
 * Holds a decoded response, made up of a status code, a message and a video payload, and converts
 * that payload into a NetVideoInfo for the rest of the app.
 */
package com.daltelio.downloader.data.bean.business;

import com.daltelio.downloader.data.bean.video.BaseVideoInfo;
import com.daltelio.downloader.data.bean.video.NetVideoInfo;

import java.util.ArrayList;

public class TenResult {

	public Video data;
	public int code;
	public String msg;

	/**
	 * 返回视频数据
	 * */
	public static class Video {
		public long time;
		public String title;
		/**
		 * 作者
		 * */
		public String author;
		public String url;
		/**
		 * 封面URL
		 * */
		public String cover;

		public Music music;
		public String avatar;
		public int like;
	}

	/**
	 * 返回音乐数据
	 * */
	public static class Music {
	}


	/**
	 * 解析结果转为视频类
	 * */
	public NetVideoInfo createNetVideo(){
		// A missing payload yields null rather than an empty NetVideoInfo, so callers must check
		// the result.
		if(data == null){
			return null;
		}
		NetVideoInfo tmp = new NetVideoInfo();
		tmp.title = data.title;
		tmp.author = data.author;
		tmp.authorAvatar = data.avatar;
		tmp.thumbUrl = data.cover;
		// Sized for the single BaseVideoInfo built below. That entry carries only the network URL,
		// so its path and size keep their defaults.
		tmp.items = new ArrayList<>(1);

		BaseVideoInfo baseVideoInfo = new BaseVideoInfo();
		baseVideoInfo.videoNetUrl = data.url;
		tmp.items.add(baseVideoInfo);

		return tmp;
	}
}
