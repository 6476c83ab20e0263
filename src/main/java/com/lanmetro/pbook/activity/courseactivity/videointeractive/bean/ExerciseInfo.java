/*
 * Holds one interactive-video exercise and its answer cards. It is Serializable so it can travel
 * whole, for example in fragment arguments read with getSerializable. Only index and total on the
 * exercise can be set here; the other fields are read-only through this class.
 */
package com.lanmetro.pbook.activity.courseactivity.videointeractive.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Pages read the question stem, text, image and audio URLs from this object.
 */
public class ExerciseInfo implements Serializable {

	/**
	 * answer, answers and options are three separate lists of the same card type. Which one a page
	 * uses is up to the page.
	 */
	private List<AnswerBean> answer;
	private List<AnswerBean> answers;
	private String audio;
	private String audioUrl;
	private String backgroundUrl;
	private String imageUrl;
	private int index;
	private List<AnswerBean> options;
	private String questionStem;
	/**
	 * Exercises can nest: each sub-exercise is itself an ExerciseInfo with its own cards.
	 */
	private List<ExerciseInfo> subExercises;
	private String text;
	/**
	 * index and total can be set after the object is built.
	 */
	private int total;
	private String type;
	private String videoUrl;

	public List<AnswerBean> getAnswer() {
		return answer;
	}

	public List<AnswerBean> getAnswers() {
		return answers;
	}

	public String getAudio() {
		return audio;
	}

	public String getAudioUrl() {
		return audioUrl;
	}

	public String getBackgroundUrl() {
		return backgroundUrl;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public List<AnswerBean> getOptions() {
		return options;
	}

	public String getQuestionStem() {
		return questionStem;
	}

	public List<ExerciseInfo> getSubExercises() {
		return subExercises;
	}

	public String getText() {
		return text;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}

	public String getType() {
		return type;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	/**
	 * Must be Serializable as well, since Java serialization of the outer object writes every card
	 * in its lists.
	 */
	public static class AnswerBean implements Serializable {
		private String animColor;
		private String animType;
		private String answer;
		private boolean answered;
		private String audioUrl;
		private String color;
		private String content;
		private String coordinates;
		/**
		 * correctFlag, flag and isRight are kept as strings, not booleans.
		 */
		private String correctFlag;
		private String flag;
		private boolean flipped;
		/**
		 * Width and height can be set, unlike most card fields. coordinates and position are plain
		 * strings.
		 */
		private int height;
		private String id;
		private String imageUrl;
		private String isRight;
		private boolean matched;
		private String name;
		private String position;
		private String text;
		private String type;
		private int width;

		public String getAnimColor() {
			return animColor;
		}

		public String getAnimType() {
			return animType;
		}

		public String getAnswer() {
			return answer;
		}

		public boolean isAnswered() {
			return answered;
		}

		public String getAudioUrl() {
			return audioUrl;
		}

		public String getColor() {
			return color;
		}

		public String getContent() {
			return content;
		}

		public String getCoordinates() {
			return coordinates;
		}

		public String getCorrectFlag() {
			return correctFlag;
		}

		public String getFlag() {
			return flag;
		}

		public void setFlipped(boolean flipped) {
			this.flipped = flipped;
		}

		public int getHeight() {
			return height;
		}

		public void setHeight(int height) {
			this.height = height;
		}

		public String getId() {
			return id;
		}

		public String getImageUrl() {
			return imageUrl;
		}

		public String getIsRight() {
			return isRight;
		}

		public void setMatched(boolean matched) {
			this.matched = matched;
		}

		public String getName() {
			return name;
		}

		public String getPosition() {
			return position;
		}

		public String getText() {
			return text;
		}

		public String getType() {
			return type;
		}

		public int getWidth() {
			return width;
		}

		public void setWidth(int width) {
			this.width = width;
		}
	}
}
