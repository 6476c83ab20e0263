/*
 * Holds a word's name, picture and audio, a separate pair of "my_" picture and audio, a
 * self_status string and a list of sentences. Only my_word_audio and my_word_pic have setters, so
 * only those two can change after parsing. Every other field keeps its parsed value.
 */
package com.lanmetro.pbook.bean.activity.dictionary;

import java.io.Serializable;
import java.util.List;

public class IndividualWordDetailInfo implements Serializable {

	private String my_word_audio;
	private String my_word_pic;
	private String self_status;
	/**
	 * Null when the reply has no sentences. Each entry has an id, a content string and an audio
	 * string.
	 */
	private List<SentenceListBean> sentence_list;
	private String word_audio;
	private String word_id;
	private String word_name;
	private String word_pic;

	public String getMy_word_audio() {
		return my_word_audio;
	}

	public void setMy_word_audio(String my_word_audio) {
		this.my_word_audio = my_word_audio;
	}

	public String getMy_word_pic() {
		return my_word_pic;
	}

	public void setMy_word_pic(String my_word_pic) {
		this.my_word_pic = my_word_pic;
	}

	public String getSelf_status() {
		return self_status;
	}

	public List<SentenceListBean> getSentence_list() {
		return sentence_list;
	}

	public String getWord_audio() {
		return word_audio;
	}

	public String getWord_id() {
		return word_id;
	}

	public String getWord_name() {
		return word_name;
	}

	public String getWord_pic() {
		return word_pic;
	}

	/**
	 * Read-only sentence entry nested in a word, with values coming only from parsing.
	 */
	public static class SentenceListBean implements Serializable {
		private String sentence_id;
		private String sentence_content;
		private String sentence_audio;

		public String getSentence_id() {
			return sentence_id;
		}

		public String getSentence_content() {
			return sentence_content;
		}

		public String getSentence_audio() {
			return sentence_audio;
		}
	}
}
