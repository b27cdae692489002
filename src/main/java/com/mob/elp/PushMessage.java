package com.mob.elp;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.List;

/**
 * Description：一条推送消息。消息体是 JSON：
 * {"title":"","content":"","unfold":{"showType":1,"location":2,"image":"","images":[""]}}
 */
public class PushMessage {
	public String workId;
	public String title;
	public String content;
	public Unfold unfold;

	/** How the message unfolds into a dialog. */
	public static class Unfold {
		/** 1 grid of four images, 2 wide banner image, 3 small square image, 4 large image. */
		public int showType;
		/** Grid images (showType 1). */
		public List<String> images;
		/** The single image of the other show types. */
		public String image;
		/** 1 images are preloaded before the dialog shows at the top, 2 dialog in the middle at once. */
		public int location;
	}

	/**
	 * The message of the body, or null when the body is not a message. A message without an
	 * unfold part gets an empty one, which no dialog is made from.
	 */
	public static PushMessage createPushMessage(String body, String workId) {
		PushMessage message;
		try {
			message = new Gson().fromJson(body, PushMessage.class);
		} catch (JsonParseException e) {
			return null;
		}
		if (message == null) {
			return null;
		}
		message.workId = workId;
		if (message.unfold == null) {
			message.unfold = new Unfold();
		}
		return message;
	}
}
