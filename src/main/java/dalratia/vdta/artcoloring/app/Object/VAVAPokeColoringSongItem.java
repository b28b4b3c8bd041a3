/*
 * Describes one item with a list of names, a difficulty string and several int fields, and can be
 * sent through an Android Parcel. The full constructor splits a comma-separated name string into
 * names. writeToParcel and the Parcel constructor must read and write fields in exactly the same
 * order. letter and targetWord are never parceled and always start equal to wiki.
 */
package dalratia.vdta.artcoloring.app.Object;

import android.os.Parcel;
import android.os.Parcelable;

public class VAVAPokeColoringSongItem implements Parcelable {
	/**
	 * name is set only by the two-argument constructor. Items from the other constructors return
	 * null from getName(), and their names live only in names.
	 */
	private String		name, names[], difficulty;
	private int image, hints, questions, id, state, episodeId, targetWord, letter;
	private int wiki, lyrics;

	/**
	 * The name is kept in names too, so an item built here can be parceled and keeps its name as
	 * getName(0).
	 */
	public VAVAPokeColoringSongItem(int id, String name) {
		this.id = id;
		this.name = name;
		names = new String[] { name };
	}

	/**
	 * names comes from name.split(","), so "a,b,c" gives three entries. Trailing empty pieces are
	 * dropped, so "a,b," gives two. A null name throws NullPointerException. Both letter and
	 * targetWord are seeded from wiki.
	 */
	public VAVAPokeColoringSongItem(int id, String name, int image, int state, int hints, int questions, String difficulty, int wiki, int lyrics, int episodeId) {
		this.id = id;
		names = name.split(",");
		this.image = image;
		this.state = state;
		this.hints = hints;
		this.questions = questions;
		this.difficulty = difficulty;
		this.wiki = wiki;
		this.lyrics = lyrics;
		this.episodeId = episodeId;
		letter = targetWord = wiki;
	}

	/**
	 * Reads in the order writeToParcel writes: the count, the string array, hints, questions,
	 * difficulty, wiki, lyrics, then a four-int array. The count comes first because
	 * readStringArray fills an existing array, which must already have the written length.
	 */
	public VAVAPokeColoringSongItem(Parcel in) {
		String names[] = new String[in.readInt()];
		// Four slots, matching the four ints written last. Slots 0 to 3 map to id, image, state
		// and episodeId.
		int parceledInts[] = new int[4];
		in.readStringArray(names);
		this.names = names;
		hints = in.readInt();
		questions = in.readInt();
		difficulty = in.readString();
		wiki = in.readInt();
		lyrics = in.readInt();
		// letter and targetWord are not in the parcel and are reset to wiki here. Values set
		// through setLetter or setTargetWord do not survive a round trip, and name is not restored
		// either.
		letter = targetWord = wiki;
		in.readIntArray(parceledInts);
		id = parceledInts[0];
		image = parceledInts[1];
		state = parceledInts[2];
		episodeId = parceledInts[3];
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public int getWiki() {
		return wiki;
	}

	public int getLyrics() {
		return lyrics;
	}

	public void setLyrics(int lyrics) {
		this.lyrics = lyrics;
	}

	public int getId() {
		return id;
	}

	public void setID(int id) {
		this.id = id;
	}

	public int getLetter() {
		return letter;
	}

	public void setLetter(int letter) {
		this.letter = letter;
	}

	public int getTargetWord() {
		return targetWord;
	}

	public void setTargetWord(int targetWord) {
		this.targetWord = targetWord;
	}

	public String[] getNames() {
		return names;
	}

	public String getName() {
		return name;
	}

	/**
	 * The index argument is an index into names. An index outside 0 to names.length-1 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public String getName(int index) {
		return names[index];
	}

	public int getImage() {
		return image;
	}

	public int getHints() {
		return hints;
	}

	public int getQuestions() {
		return questions;
	}

	public String getDifficulty() {
		return difficulty;
	}

	public int getEpisodeId() {
		return episodeId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The length goes first so the reading side can allocate names before calling
		// readStringArray.
		dest.writeInt(names.length);
		dest.writeStringArray(names);
		dest.writeInt(hints);
		dest.writeInt(questions);
		dest.writeString(difficulty);
		dest.writeInt(wiki);
		dest.writeInt(lyrics);
		// The four ints are sent as one array whose order must match the parceledInts indices used
		// when reading.
		dest.writeIntArray(new int[] { id, image, state, episodeId });
	}

	/**
	 * Android finds this static CREATOR to rebuild items. createFromParcel delegates to the Parcel
	 * constructor, and newArray allocates an array of the requested size.
	 */
	public static final Parcelable.Creator<VAVAPokeColoringSongItem> CREATOR = new Creator<VAVAPokeColoringSongItem>() {
		@Override
		public VAVAPokeColoringSongItem createFromParcel(Parcel source) {
			return new VAVAPokeColoringSongItem(source);
		}

		@Override
		public VAVAPokeColoringSongItem[] newArray(int size) {
			return new VAVAPokeColoringSongItem[size];
		}
	};

}
